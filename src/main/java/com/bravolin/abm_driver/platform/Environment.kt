package com.bravolin.abm_driver.platform

class Environment {

    companion object {
        /**
         * Must end with a slash, or Retrofit's baseUrl call rejects it. The system property
         * abm.api.base.url points the app at another server (a run or a test on this machine).
         */
        val API_BASE_URL: String = System.getProperty("abm.api.base.url", "https://fleet-api.example:8181/api/")
    }

}
