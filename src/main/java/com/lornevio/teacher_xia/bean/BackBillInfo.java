/*
 * Parcelable record of one returned bill, so it can be passed between Android components. It holds
 * container numbers and spec, the consignor and goods owner, several reference numbers, an int
 * bill type and an upload time. writeToParcel and CREATOR.createFromParcel must handle the
 * parceled fields in exactly the same order, because a Parcel is read back sequentially with no
 * field names. Plain getters and setters expose every field without validation.
 */
package com.lornevio.teacher_xia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 回单
 */
public class BackBillInfo implements Parcelable{

	// 柜号
	private String cabinetNos;
	// 柜子型号
	private String containerSpec;
	// 委托方
	private String consignor;
	// 货权方
	private String goodsOwner;
	// 工作号
	private String workNo;
	// 委托号
	private String entrustNo;
	// 合作号
	private String agreementNo;
	// 报关单号
	private String orderId;
	// 回单类型
	private int backType;
	// 上传日期
	private String createTime;

	public String getAgreementNo() {
		return agreementNo;
	}

	public int getBackType() {
		return backType;
	}

	public String getCabinetNos() {
		return cabinetNos;
	}

	public String getConsignor() {
		return consignor;
	}

	public String getContainerSpec() {
		return containerSpec;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEntrustNo() {
		return entrustNo;
	}

	public String getGoodsOwner() {
		return goodsOwner;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getWorkNo() {
		return workNo;
	}

	public void setAgreementNo(String agreementNo) {
		this.agreementNo = agreementNo;
	}

	public void setBackType(int backType) {
		this.backType = backType;
	}

	public void setCabinetNos(String cabinetNos) {
		this.cabinetNos = cabinetNos;
	}

	public void setConsignor(String consignor) {
		this.consignor = consignor;
	}

	public void setContainerSpec(String containerSpec) {
		this.containerSpec = containerSpec;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEntrustNo(String entrustNo) {
		this.entrustNo = entrustNo;
	}

	public void setGoodsOwner(String goodsOwner) {
		this.goodsOwner = goodsOwner;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setWorkNo(String workNo) {
		this.workNo = workNo;
	}

	@Override
	public int describeContents() {
		// Zero means the parceled data carries no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is eight strings followed by one int. Moving a line here without moving its
		// partner in createFromParcel shifts every later value, for example placing workNo into
		// goodsOwner.
		dest.writeString(this.cabinetNos);
		dest.writeString(this.containerSpec);
		dest.writeString(this.consignor);
		dest.writeString(this.goodsOwner);
		dest.writeString(this.workNo);
		dest.writeString(this.entrustNo);
		dest.writeString(this.agreementNo);
		dest.writeString(this.orderId);
		dest.writeInt(this.backType);
	}
	/**
	 * Android finds this through a public static final field named CREATOR, so the name and
	 * modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<BackBillInfo> CREATOR = new Parcelable.Creator<BackBillInfo>() {

		@Override
		public BackBillInfo createFromParcel(Parcel source) {
			// Reads mirror writeToParcel one for one: eight readString calls, then readInt for
			// backType.
			BackBillInfo info=new BackBillInfo();
			info.cabinetNos=source.readString();
			info.containerSpec=source.readString();
			info.consignor=source.readString();
			info.goodsOwner=source.readString();
			info.workNo=source.readString();
			info.entrustNo=source.readString();
			info.agreementNo=source.readString();
			info.orderId=source.readString();
			info.backType=source.readInt();
			
			return info;
		}

		@Override
		public BackBillInfo[] newArray(int size) {
			// Gives the framework a typed array of the requested size, with every slot null.
			return new BackBillInfo[size];
		}
	};
}
