/*
 * Login screen: a tap on btnLogin reads the email and password fields at that moment and sends
 * them to LoginViewModel as a RequestDoLogin interaction, and the view model answers with commands
 * that bindCommand delivers to the handler below. NavigateToHomeAndFinish opens ContainerActivity
 * and closes this screen; ShowLoginErrorDialog shows the command's error in a dialog, with an
 * empty message when the error is null.
 */
package com.bravolin.abm_driver.presentation.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.platform.arq.BaseActivity
import com.bravolin.abm_driver.platform.arq.extensions.bindCommand
import com.bravolin.abm_driver.platform.components.dialog.AlertDialog
import com.bravolin.abm_driver.presentation.ContainerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        bindCommand(viewModel) { command ->
            when (command) {
                is LoginCommand.NavigateToHomeAndFinish -> {
                    startActivity(Intent(this, ContainerActivity::class.java))
                    // finish takes the login screen off the back stack, so Back from
                    // ContainerActivity does not return to it.
                    finish()
                }
                is LoginCommand.ShowLoginErrorDialog ->
                    AlertDialog(this).showSimpleDialog("Erro", command.error ?: "")
            }
        }

        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            viewModel.interact(
                LoginInteraction.RequestDoLogin(
                    LoginRequestDTO(
                        findViewById<EditText>(R.id.inputEmail).text.toString(),
                        findViewById<EditText>(R.id.inputPassword).text.toString()
                    )
                )
            )
        }
    }
}
