/*
 * Holds an econName and a uuid string through plain accessors, with no validation. Both fields
 * stay null until their setters run.
 */
package com.caldatra.app.bean;

    public class SearchProviceBean {

        private String econName;
        private String uuid;

        public String getEconName() {
            return econName;
        }

        public void setEconName(String econName) {
            this.econName = econName;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
