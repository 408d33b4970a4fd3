/*
 * Wraps one vehicle position record in a single position field. The nested VehicleLocationInfo
 * holds the address, coordinates, speed, direction, acc state, GPS operator and success flag. All
 * of these are plain getters and setters; unlike ShipLocation, no value is converted when it is
 * read.
 */
package com.lornevio.teacher_xia.bean;

public class VehicleLocation {

    /**
     * This is null until setPosition is called, and getPosition then returns null.
     */
    private VehicleLocationInfo position;

    public VehicleLocationInfo getPosition() {
        return position;
    }

    public void setPosition(VehicleLocationInfo position) {
        this.position = position;
    }

    /**
     * Because this nested class is static, it can be created without an enclosing VehicleLocation,
     * unlike SearchResultEntity.ShippingScheduleInfo.
     */
    public static class VehicleLocationInfo {

        private String address; // 地址
        /**
         * The direction is an int here, while ShipLocation keeps a float shipDirection. No range
         * check is made.
         */
        private int direction; // 方向
        private String GPSOperator; // GPS运营商
        /**
         * This class defines no acc values, and the field reads 0 until it is set.
         */
        private int acc; // acc状态
        /**
         * This flag is false until it is set. The class never checks it against the coordinates,
         * so a record can carry coordinates while the flag is false.
         */
        private boolean success; // 是否成功

        private double lng; // 经度
        private double lat; // 纬度
        /**
         * Speed is returned exactly as stored; no unit conversion is applied here.
         */
        private double speed; // 速度

        private String recordDate; // 点记录日期时间

        private String vehicleNumber; // 车牌号码

        public int getAcc() {
            return acc;
        }

        public String getAddress() {
            return address;
        }

        public int getDirection() {
            return direction;
        }

        public String getGPSOperator() {
            return GPSOperator;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public double getSpeed() {
            return speed;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public boolean isSuccess() {
            return success;
        }

        ///////////////////////////////////////////////////////

        public void setAcc(int acc) {
            this.acc = acc;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setGPSOperator(String GPSOperator) {
            this.GPSOperator = GPSOperator;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }
    }
}
