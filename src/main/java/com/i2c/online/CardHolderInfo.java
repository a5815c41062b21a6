/*
 * Holds one card holder's details and turns them into text records for add, delete and update
 * operations by delegating to segment builders. The add and delete methods build a SegmentCH01
 * line from the PAN, card activation and PIN fail reset values plus the caller's fiid and limit
 * group, ending it with a newline. getUpdateInformation picks SegmentCH01, SegmentCH02 or
 * SegmentCH03 from a segment id. The setters should run first, because each record method reads
 * the fields at call time, then logs the finished record at finest level and returns it.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.excep.MissingRequiedInfoExcep;
import com.i2c.util.CommonUtilities;
import com.i2c.util.Constants;
import com.i2c.util.LogLevel;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;

public class CardHolderInfo {
	private String accntType;
	private String address2;
	/**
	 * Public and static, so every instance shares one value and any class can change it.
	 */
	public static long batchFileNo;
	/**
	 * Static, so all instances share it; it starts at 1.
	 */
	private static long batchRecordNo = 1;
	private String cardActivation;
	private String comments;
	private String dateCardLastIssued;
	private String dateCardOriginallyIssued;
	private int expiryYear;
	private int expirymonth;
	private String middleName;
	private String pinAuthValue;
	private String pinFail;
	private String plasticNbr;
	public static PreparedStatement pStatement;
	private String state;
	private String zipCode;

	public String getAccntType() {
		return accntType;
	}
	 
	public String getAddInformation(Connection conn, String option, String pinOffset, 
			String accountNo, String fiid, String limitGroupId, Date date)  throws InvalidFieldValueExcep ,MissingRequiedInfoExcep {
		StringBuffer addRecord = new StringBuffer();
		SegmentCH01 segmentCH01 = null;
		// An option longer than two characters, such as "CH01", goes to the SegmentCH01
		// constructor; a two-character code such as "01" uses the default one. A null option
		// throws NullPointerException here.
		if (option.length() > 2) {
			segmentCH01 = new SegmentCH01(option);
		} else
			segmentCH01 = new SegmentCH01();
		// A failure other than MissingRequiedInfoExcep is logged and rethrown.
		try {
			addRecord.append(segmentCH01.getSegmentInfo(conn,getPan(),
					Constants.ADD_OPERATION_CODE, fiid,limitGroupId,getCarActivation(), getPinFailReset())
					+ "\n");
			
		} catch(MissingRequiedInfoExcep ex){
			throw ex;
		} catch (Exception e) {
			CommonUtilities.getLogger().log(	LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception in preparing segment info" + e.getMessage());
			// Rethrowing the broad Exception compiles through Java's precise rethrow, so only the
			// declared checked types or unchecked ones can leave.
			throw e;
		}
		
		// Reached only once the segment is built; the record keeps its trailing newline.
		CommonUtilities.getLogger().log(	LogLevel.getLevel(Constants.LOG_FINEST),
				"card holder detail add record" + addRecord);
		return addRecord.toString();
	}

	public String getCarActivation() {
		return cardActivation;
	}
	
	public String getComments() {
		return comments;
	}

	public String getDateCardLastIssued() {
		return dateCardLastIssued;
	}

	public String getDateCardOriginallyIssued() {
		return dateCardOriginallyIssued;
	}

	/**
	 * Unlike getAddInformation, this method logs every exception, MissingRequiedInfoExcep
	 * included, before it rethrows it.
	 */
	public String getDeleteInformation(Connection conn, String fiid, String limitGroupId) throws InvalidFieldValueExcep ,MissingRequiedInfoExcep {
		StringBuffer deleteRecord = new StringBuffer();
		// Always the default SegmentCH01, with no option; only the delete operation code sets this
		// record apart from an add.
		SegmentCH01 segmentCH01 = new SegmentCH01();
		try {
			deleteRecord.append(segmentCH01.getSegmentInfo(conn,getPan(),
					Constants.DELETE_OPERATION_CODE, fiid,limitGroupId,getCarActivation(), getPinFailReset())
					+ "\n");
		} catch (Exception e) {
			CommonUtilities.getLogger().log(	LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception in preparing segment info" + e.getMessage());
			// Besides the warning log entry, the stack trace also goes to standard error.
			e.printStackTrace();
			throw e;
		}
		CommonUtilities.getLogger().log(	LogLevel.getLevel(Constants.LOG_FINEST),
				"card holder detail add record" + deleteRecord);
		return deleteRecord.toString();
	}

	public int getExpiryYear() {
		return expiryYear;
	}
	
	public int getExpirymonth() {
		return expirymonth;
	}

	public String getPan() {
		return Pan;
	}
	
	public String getPinAuthValue() {
		return pinAuthValue;
	}


	public  String getPinFailReset() {
		return pinFail;
	}

	public String getPlasticNbr() {
		return plasticNbr;
	}
	
	public String getState() {
		return state;
	}
	public String getUpdateInformation(Connection conn, String status, String pinOffset, String accountNo, String fiid,
			String limitGroupId,Date date, String accntType,String segmentId) throws InvalidFieldValueExcep ,MissingRequiedInfoExcep {
		StringBuffer updateRecord = new StringBuffer();
		try {
				// A null segmentId throws NullPointerException. An id longer than two characters
				// goes to SegmentCH01, and "02" and "03" select the other builders; any other id,
				// such as "01", appends nothing, so an empty string is returned.
				if((segmentId.length() > 2))
				{
					SegmentCH01 segmentCH01 = new SegmentCH01(segmentId);
					updateRecord.append(segmentCH01.getSegmentInfo(conn,getPan(),
							Constants.UPDATE_OPERATION_CODE,  fiid,limitGroupId,getCarActivation(), getPinFailReset()));
				}
				else if(segmentId.equals("02"))
				{
					SegmentCH02 segmentCH02 = new SegmentCH02();
					// Only this branch uses status, pinOffset and date.
					updateRecord.append(segmentCH02.getSegmentInfo(conn,getPan(),Constants.UPDATE_OPERATION_CODE, status, pinOffset, date)	);
				}
				else if(segmentId.equals("03"))
				{
					SegmentCH03 segmentCH03 = new SegmentCH03();
					// Passes the caller's accntType argument, not this object's accntType field.
					updateRecord.append(segmentCH03.getSegmentInfo(conn,getPan(),Constants.UPDATE_OPERATION_CODE, accountNo, fiid, getPlasticNbr(), accntType));
				}								
			
		} catch (InvalidFieldValueExcep  e) {
			CommonUtilities.getLogger().log(	LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception in preparing segment info" + e.getMessage());
			throw e;			
		}
		// Unlike the add and delete records, no newline is appended.
		CommonUtilities.getLogger().log(	LogLevel.getLevel(Constants.LOG_FINEST),
				"card holder detail add record" + updateRecord);
		return updateRecord.toString();
	}


	public String getZipCode() {
		return zipCode;
	}

	public void setAccntType(String accntType) {
		this.accntType = accntType;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	
	public void setCardActivation(String cardActivation) {
		this.cardActivation = cardActivation;
	}

	public void setCity(String city) {
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setDateCardLastIssued(String dateCardLastIssued) {
		this.dateCardLastIssued = dateCardLastIssued;
	}

	public void setDateCardOriginallyIssued(String dateCardOriginallyIssued) {
		this.dateCardOriginallyIssued = dateCardOriginallyIssued;
	}

	public void setExpiryYear(int expiryYear) {
		this.expiryYear = expiryYear;
	}
	public void setExpirymonth(int expirymonth) {
		this.expirymonth = expirymonth;
	}

	public void setFirstName(String firstName) {
		
	}

	public void setLastName(String lastName) {
		
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	/**
	 * Written by setPan and read through getPan by every record method.
	 */
	private String Pan;

	public void setPan(String pan) {
		Pan = pan;
	}
	public void setPinAuthValue(String pinAuthValue) {
		this.pinAuthValue = pinAuthValue;
	}

	/**
	 * Stored as pinFail, which getPinFailReset returns to the segment builders.
	 */
	public void setPinFailReset(String pinFailReset) {
		this.pinFail = pinFailReset;
	}
	
	public void setPlasticNbr(String plasticNbr) {
		this.plasticNbr = plasticNbr;
	}
	
	public void setState(String state) {
		this.state = state;
	}


	/**
	 * No record method here reads zipCode; only getZipCode returns it.
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
