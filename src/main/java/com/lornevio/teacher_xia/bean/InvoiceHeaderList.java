/*
 * Wraps a list of invoice headers received as a group. The nested InvoiceHeaderInfo is a
 * Parcelable invoice title: a personal or company type, a name, a tax or ID number, bank, address,
 * phone and mail details, plus int flags for default and company-added. writeToParcel and
 * CREATOR.createFromParcel are a pair that must stay in step. Each writes or reads id, companyId
 * and headerType, then seven strings, then isDefault and isCompanyAdd, in one fixed sequence.
 */
package com.lornevio.teacher_xia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceHeaderList {

	/**
	 * Null until setInvoiceHeaderList is called; the getter returns the stored list itself, so
	 * callers see and change the same list.
	 */
	private List<InvoiceHeaderInfo> invoiceHeaderList;

	public List<InvoiceHeaderInfo> getInvoiceHeaderList() {
		return invoiceHeaderList;
	}

	public void setInvoiceHeaderList(List<InvoiceHeaderInfo> invoiceHeaderList) {
		this.invoiceHeaderList = invoiceHeaderList;
	}

	/**
	 * 发票抬头
	 */
	public static class InvoiceHeaderInfo implements Parcelable {

		/**
		 * Numeric id; companyId beside it is a separate string.
		 */
		private int id;
		private String companyId;
		// 1: 个人 2:单位
		private int headerType = 1;
		// 购买人 or 单位名称
		private String headerName;
		// 单位税号或个人身份证号
		private String taxNo;
		// 开户银行
		private String openingBank;
		// 银行账号
		private String bankAccount;
		// 注册地址
		private String companyAddress;
		// 注册电话
		private String phone;
		// 邮箱地址
		private String mail;
		// 单位发票
		private boolean invoiceCompanyType;
		//是否为默认发票
		private int isDefault;
		//是否公司新增发票 0为否 1为是
		private int isCompanyAdd;

		/**
		 * Per the field comment, 0 means not added by the company and 1 means added; any other int
		 * is stored unchanged.
		 */
		public int getIsCompanyAdd() {
			return isCompanyAdd;
		}

		public void setIsCompanyAdd(int isCompanyAdd) {
			this.isCompanyAdd = isCompanyAdd;
		}

		/**
		 * An int flag, not a boolean, so it is parceled with writeInt/readInt like the other
		 * counters.
		 */
		public int getIsDefault() {
			return isDefault;
		}

		public void setIsDefault(int isDefault) {
			this.isDefault = isDefault;
		}

		public String getBankAccount() {
			return bankAccount;
		}

		public String getCompanyAddress() {
			return companyAddress;
		}

		public String getCompanyId() {
			return companyId;
		}

		public String getHeaderName() {
			return headerName;
		}

		public int getHeaderType() {
			return headerType;
		}

		public int getId() {
			return id;
		}

		public String getMail() {
			return mail;
		}

		public String getOpeningBank() {
			return openingBank;
		}

		public String getPhone() {
			return phone;
		}

		public String getTaxNo() {
			return taxNo;
		}

		public boolean isInvoiceCompanyType() {
			return invoiceCompanyType;
		}

		public void setBankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
		}

		public void setCompanyAddress(String companyAddress) {
			this.companyAddress = companyAddress;
		}

		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}

		public void setHeaderName(String headerName) {
			this.headerName = headerName;
		}

		/**
		 * No check is made here, so values other than 1 (personal) or 2 (company) are accepted.
		 */
		public void setHeaderType(int headerType) {
			this.headerType = headerType;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInvoiceCompanyType(boolean invoiceCompanyType) {
			this.invoiceCompanyType = invoiceCompanyType;
		}

		public void setMail(String mail) {
			this.mail = mail;
		}

		public void setOpeningBank(String openingBank) {
			this.openingBank = openingBank;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setTaxNo(String taxNo) {
			this.taxNo = taxNo;
		}

		@Override
		public int describeContents() {
			// Zero means the parceled data carries no file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Sequence: int, string, int, seven strings, int, int. Reordering one line without its
			// mirror in createFromParcel shifts values and mixes int and string slots, which makes
			// the read-back wrong.
			dest.writeInt(this.id);
			dest.writeString(this.companyId);
			dest.writeInt(this.headerType);
			dest.writeString(this.headerName);
			dest.writeString(this.taxNo);
			dest.writeString(this.openingBank);
			dest.writeString(this.bankAccount);
			dest.writeString(this.companyAddress);
			dest.writeString(this.phone);
			dest.writeString(this.mail);
			dest.writeInt(this.isDefault);
			dest.writeInt(this.isCompanyAdd);
		}
		/**
		 * Must stay a public static final field named CREATOR so Android can rebuild instances
		 * from a Parcel.
		 */
		public static final Parcelable.Creator<InvoiceHeaderInfo> CREATOR = new Parcelable.Creator<InvoiceHeaderInfo>() {

			@Override
			public InvoiceHeaderInfo createFromParcel(Parcel source) {
				// A fresh instance starts with headerType 1, but the readInt that follows replaces
				// that with the parceled value; a parceled 2 yields a company header.
				InvoiceHeaderInfo info=new InvoiceHeaderInfo();
				info.id=source.readInt();
				info.companyId=source.readString();
				info.headerType=source.readInt();
				info.headerName=source.readString();
				info.taxNo=source.readString();
				info.openingBank=source.readString();
				info.bankAccount=source.readString();
				info.companyAddress=source.readString();
				info.phone=source.readString();
				info.mail=source.readString();
				info.isDefault=source.readInt();
				info.isCompanyAdd=source.readInt();
				
				return info;
			}

			@Override
			public InvoiceHeaderInfo[] newArray(int size) {
				// Returns an array of the requested size with null slots for the framework to
				// fill.
				return new InvoiceHeaderInfo[size];
			}
		};
	}
}
