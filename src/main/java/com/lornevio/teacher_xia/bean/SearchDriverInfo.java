/*
 * Holds the fields of a driver lookup response, all as strings filled through plain setters. Most
 * getters turn the literal text "null" into an empty string so that callers can show values
 * directly. getName returns its field unchanged. getVehicleNo also maps a real null to "" and
 * returns the plate upper-cased.
 */
package com.lornevio.teacher_xia.bean;

/** 司机信息查询响应 **/
public class SearchDriverInfo {

    private String businessScope; // 经营范围
    private String cardNo; // 身份证号码
    private String certificationUnit; // 发证单位
    private String enterpriseName; // 企业名称
    private String estimatedArrivalDate; // 预到时间

    private String name; // 人员姓名
    private String organizationCode; // 组织机构代码
    private String periodEndDate; // 有效期结束时间
    private String periodStartDate; // 有效期开始时间
    private String permitNumber; // 许可证号

    private String qualificationCertificateNumber; // 资格证编号
    private String roadTransportCertificateNumber; // 道路运输证编号
    private String vehicleNo; // 车牌信息

    ////////////////////////////////////////////////////////////////

    public String getBusinessScope() {
        // Only the four-letter text "null" becomes "". A field that was never set still comes back
        // as a real null, because "null".equals(null) is false. Every getter below except getName
        // and getVehicleNo follows this same pattern.
        return "null".equals(businessScope) ? "" : businessScope;
    }

    public String getCardNo() {
        return "null".equals(cardNo) ? "" : cardNo;
    }

    public String getCertificationUnit() {
        return "null".equals(certificationUnit) ? "" : certificationUnit;
    }

    public String getEnterpriseName() {
        return "null".equals(enterpriseName) ? "" : enterpriseName;
    }

    public String getEstimatedArrivalDate() {
        return "null".equals(estimatedArrivalDate) ? "" : estimatedArrivalDate;
    }

    public String getName() {
        // Unlike the other getters, the stored value comes back untouched, so a stored "null" text
        // is returned as is.
        return name;
    }

    public String getOrganizationCode() {
        return "null".equals(organizationCode) ? "" : organizationCode;
    }

    public String getPeriodEndDate() {
        return "null".equals(periodEndDate) ? "" : periodEndDate;
    }

    public String getPeriodStartDate() {
        return "null".equals(periodStartDate) ? "" : periodStartDate;
    }

    public String getPermitNumber() {
        return "null".equals(permitNumber) ? "" : permitNumber;
    }

    public String getQualificationCertificateNumber() {
        return "null".equals(qualificationCertificateNumber) ? "" : qualificationCertificateNumber;
    }

    public String getRoadTransportCertificateNumber() {
        return "null".equals(roadTransportCertificateNumber) ? "" : roadTransportCertificateNumber;
    }

    public String getVehicleNo() {
        // The null check must come first, because calling toUpperCase on a null field would throw
        // a NullPointerException. For example, "abc123" comes back as "ABC123". The no-argument
        // toUpperCase uses the device's default locale.
        return vehicleNo == null || "null".equals(vehicleNo) ? "" : vehicleNo.toUpperCase();
    }

    ////////////////////////////////////////////////////////////////

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCertificationUnit(String certificationUnit) {
        this.certificationUnit = certificationUnit;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEstimatedArrivalDate(String estimatedArrivalDate) {
        this.estimatedArrivalDate = estimatedArrivalDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public void setPermitNumber(String permitNumber) {
        this.permitNumber = permitNumber;
    }

    public void setQualificationCertificateNumber(String qualificationCertificateNumber) {
        this.qualificationCertificateNumber = qualificationCertificateNumber;
    }

    public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
        this.roadTransportCertificateNumber = roadTransportCertificateNumber;
    }

    public void setVehicleNo(String vehicleNo) {
        // The plate is stored exactly as given; "null" handling and upper-casing happen only when
        // it is read.
        this.vehicleNo = vehicleNo;
    }
}
