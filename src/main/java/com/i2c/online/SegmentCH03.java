/*
 * Builds one fixed-width account segment from a card number, account number, FIID and account
 * type. The constructor sets each field's start position, width and default. getSegmentInfo loads
 * the caller's values through prepareSegment and rejects blank required fields in
 * checkRequiredValues. It then writes every field into a blank 111-character template and keeps
 * the first 107 characters. Field values stay on the instance between calls, so an argument left
 * null or empty keeps the value from the previous call.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.excep.MissingRequiedInfoExcep;
import com.i2c.util.CommonUtilities;
import com.i2c.util.Constants;
import com.i2c.util.LogLevel;

import java.sql.Connection;

public class SegmentCH03 {
	private SegmentField OAR_SelectType;
	private SegmentField Pan;
	private static final int SEGMENT_ID = 3;
	private SegmentField ThirdPartyPayment;
	private SegmentField acctDesc;
	private SegmentField acctFIID;
	private SegmentField acctNo;
	private SegmentField acctQualifier;
	private SegmentField acctType;
	private SegmentField balInquiry;
	private SegmentField deposit;
	private SegmentField fileUpdateCode;
	private SegmentField fundingInd;
	private SegmentField future;
	private SegmentField occurenceSection;
	private SegmentField paymentFrom;
	private SegmentField paymentTo;
	private SegmentField plasticNbr;
	private SegmentField primaryInd;
	private SegmentField purchase;
	private SegmentField recordName;
	private SegmentField segId;
	private SegmentField transferTo;
	private SegmentField transferfrom;
	private SegmentField withdrawal;
	
	/**
	 * Positions are 1-based. Every field is "AN", so each default is upper-cased and space-padded
	 * to its width; for example, "CHECKING ACCOUNT" becomes 20 characters. acctType starts blank,
	 * so a caller must supply it or the required check fails.
	 */
	public SegmentCH03() {
		try {
			this.Pan = new SegmentField(1, 19, "", "R", "AN");
			this.plasticNbr = new SegmentField(20, 5, Constants.PLASTIC_NBR, "O", "AN");
			this.acctFIID = new SegmentField(25, 10, "", "R", "AN");
			this.acctType = new SegmentField(35, 4, "", "C", "AN");//init with blank
			this.acctNo = new SegmentField(37, 28, "", "R", "AN");
			this.acctQualifier = new SegmentField(65, 3, "", "O", "AN");
			this.OAR_SelectType = new SegmentField(68, 3, Constants.ACCT_TYPE_DDA, "R", "AN");
			this.acctDesc = new SegmentField(71, 20, "CHECKING ACCOUNT", "O", "AN");
			this.withdrawal = new SegmentField(91, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.deposit = new SegmentField(92, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.balInquiry = new SegmentField(93, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.paymentTo = new SegmentField(94, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.paymentFrom = new SegmentField(95, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.transferTo = new SegmentField(96, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.transferfrom = new SegmentField(97, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.purchase = new SegmentField(98, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.ThirdPartyPayment = new SegmentField(99, 1, Constants.ALLOW_ACCESS, "O", "AN");
			this.future = new SegmentField(100, 7, "", "O", "AN");
			this.primaryInd = new SegmentField(106, 1, "Y", "C", "AN");
			this.fundingInd = new SegmentField(107, 1, "Y", "C", "AN");
		}catch(InvalidFieldValueExcep inve) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in setting field values"+inve.getMessage());
		}
	}

	/**
	 * Values are space-padded, so trim() is what detects a blank field. plasticNbr is checked only
	 * when PAN is present, and the first blank field found throws with its name.
	 */
	private void checkRequiredValues(int operationCode) throws MissingRequiedInfoExcep {
		if (Pan.getFieldValue()!= null && Pan.getFieldValue().trim().length() > 0) {
			if (plasticNbr.getFieldValue()== null || plasticNbr.getFieldValue().trim().length() <=0 ) 
				throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: plasticNbr");
		}else 
			throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PAN");

		if (acctFIID.getFieldValue()== null || acctFIID.getFieldValue().trim().length() <=0 ) 
			throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: acctFIID");
		
		if (acctType.getFieldValue()== null || acctType.getFieldValue().trim().length() <=0 ) 
			throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: acctType");

		if (acctNo.getFieldValue()== null || acctNo.getFieldValue().trim().length() <=0 ) 
			throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: ACCT-NO");
		
		if (OAR_SelectType.getFieldValue()== null || OAR_SelectType.getFieldValue().trim().length() <=0 ) 
			throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: OAR-SELECT-TYPE");
		
	}

	/**
	 * cardNo must be non-null. A number of 1 to 19 characters is processed only when Pan was
	 * built; anything else returns "". A missing required field propagates as
	 * MissingRequiedInfoExcep.
	 */
	public String getSegmentInfo(Connection conn, String cardNo,
			int operationCode, String accountNo,String fiid,String plstNbr,String acntType) throws InvalidFieldValueExcep,
			MissingRequiedInfoExcep {
			
		String segmentInfo = "";
		if (this.Pan != null && cardNo.length() > 0  && cardNo.length() <= 19 ) {
			try {
				this.prepareSegment(conn, cardNo, operationCode, accountNo,fiid,plstNbr,acntType);
				checkRequiredValues(operationCode);
				// Each call replaces its field's span in the string returned by the previous call,
				// and the first call turns "" into the blank template. Where two spans share
				// positions, the later placement wins, so this order decides the output.
				segmentInfo = this.Pan.placeSegmentField(segmentInfo);
				segmentInfo = this.plasticNbr.placeSegmentField(segmentInfo);
				segmentInfo = this.acctFIID.placeSegmentField(segmentInfo);
				segmentInfo = this.acctType.placeSegmentField(segmentInfo);
				segmentInfo = this.acctNo.placeSegmentField(segmentInfo);
				segmentInfo = this.acctQualifier.placeSegmentField(segmentInfo);
				segmentInfo = this.OAR_SelectType.placeSegmentField(segmentInfo);
				segmentInfo = this.acctDesc.placeSegmentField(segmentInfo);
				segmentInfo = this.withdrawal.placeSegmentField(segmentInfo);
				segmentInfo = this.deposit.placeSegmentField(segmentInfo);
				segmentInfo = this.balInquiry.placeSegmentField(segmentInfo);
				segmentInfo = this.paymentTo.placeSegmentField(segmentInfo);
				segmentInfo = this.paymentFrom.placeSegmentField(segmentInfo);
				segmentInfo = this.transferTo.placeSegmentField(segmentInfo);
				segmentInfo = this.transferfrom.placeSegmentField(segmentInfo);
				segmentInfo = this.purchase.placeSegmentField(segmentInfo);
				segmentInfo = this.ThirdPartyPayment.placeSegmentField(segmentInfo);
				segmentInfo = this.future.placeSegmentField(segmentInfo);
				segmentInfo = this.primaryInd.placeSegmentField(segmentInfo);
				segmentInfo = this.fundingInd.placeSegmentField(segmentInfo);
				// The template is 111 characters and each placement keeps that length. This cut
				// returns 107 characters, ending at fundingInd in position 107.
				segmentInfo = segmentInfo.substring(0, 107);
			} catch(MissingRequiedInfoExcep ex) {
				throw ex;
			}
			catch (Exception e) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing segment info"+e.getMessage());
			}
		}
		return segmentInfo;
	}

	/**
	 * Only PAN is always set; each other argument is applied only when non-empty, and FIID and
	 * type are trimmed first. An over-long value makes setFieldValue blank that field and throw.
	 * The catch logs it and skips the later setters, so the required check then reports a blank
	 * field. For example, an 11-character FIID for the 10-wide acctFIID yields "Missing required
	 * field: acctFIID".
	 */
	private void prepareSegment(Connection conn, String cardNo,
			int operationCode, String accountNo,String issuingFIIDStr,String plstNbr,String acntType) throws InvalidFieldValueExcep {
		
		try {
			Pan.setFieldValue(cardNo);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "acconut no-->"+accountNo);
			if(accountNo != null && accountNo.length() > 0) acctNo.setFieldValue(accountNo);
			if(issuingFIIDStr != null && issuingFIIDStr.length() > 0) acctFIID.setFieldValue(issuingFIIDStr.trim());
			if(acntType != null && acntType.length() > 0) acctType.setFieldValue(acntType.trim());
		} catch(Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in loading key values-->"+e.getMessage());
		}
	}
}
