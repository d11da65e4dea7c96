package com.bravolin.abm_driver.platform

class Environment {

    companion object {
        /**
         * Must end with a slash, or Retrofit's baseUrl call rejects it.
         */
        const val API_BASE_URL = "https://fleet-api.example:8181/api/"
    }

}
