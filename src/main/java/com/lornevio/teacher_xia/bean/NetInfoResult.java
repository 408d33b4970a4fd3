/*
 * Wraps an ip and city pair in a nested Data object; getData returns null until data is assigned.
 */
package com.lornevio.teacher_xia.bean;

public class NetInfoResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String ip;
        private String city;

        public String getIp() {
            return ip;
        }

        public String getCity() {
            return city;
        }
    }
}
