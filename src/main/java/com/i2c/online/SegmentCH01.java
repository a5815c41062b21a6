/*
 * Builds the first card segment of a fixed-width record: PAN, plastic number, issuing FI ID,
 * status, nine one-character service flags, PIN-fail reset, limit group, fee group and card
 * activation, each held in a SegmentField created with its start position and length.
 * getSegmentInfo loads the caller's values through prepareSegment, validates them with
 * checkRequiredValues, places every field in order into one string and keeps the first 65
 * characters. markCardStatus instead sets only PAN and status, drops the first eight characters of
 * the placed string and trims its ends. The fields are instance state, so each call overwrites
 * some of them and leaves the rest as the constructor or an earlier call set them.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.excep.MissingRequiedInfoExcep;
import com.i2c.util.CommonUtilities;
import com.i2c.util.Constants;
import com.i2c.util.LogLevel;

import java.sql.Connection;

public class SegmentCH01 {
    /**
     * Each field is one slot of the record, created by a constructor with its start position,
     * length, default value and two code letters; the methods below only change values and place
     * them.
     */
    private SegmentField Pan, plasticNbr, CIStatus, withdrawal, deposit, balInquiry, paymentTo, paymentFrom, transferTo, transferfrom, purchase; 
    private SegmentField ThirdPartyPayment, future, pinFailCntReset, limitGroupId, feeGroup, cardAct;
    private SegmentField occurenceSection, recordName,segId, issuingFIID, fileUpdateCode, blank;
    
    private final static int SEGMENT_ID = 1;
    
    /**
     * serviceFlags must hold at least ten characters: characters 0 to 8 become the nine
     * one-character service flags at positions 37 to 45, and character 9 becomes cardAct. A shorter
     * string throws StringIndexOutOfBoundsException, which the catch below does not handle.
     */
    public SegmentCH01(String serviceFlags){
        try {
            // Slots follow one another by position plus length: PAN 1 + 19 = 20 for the plastic
            // number, 20 + 5 = 25 for issuing FI ID, 25 + 10 = 35 for status, 35 + 2 = 37 for the
            // first service flag.
            Pan = new SegmentField(1, 19, "", "R", "AN");
            plasticNbr = new SegmentField(20, 5, Constants.PLASTIC_NBR, "O", "AN");
            issuingFIID = new SegmentField(25, 10, "", "R", "AN");
            CIStatus = new SegmentField(35, 2, "", "O", "AN");
            withdrawal = new SegmentField(37, 1, Character.toString(serviceFlags.charAt(0)), "O", "AN");
            deposit = new SegmentField(38, 1, Character.toString(serviceFlags.charAt(1)), "O", "AN");
            balInquiry = new SegmentField(39, 1, Character.toString(serviceFlags.charAt(2)), "O", "AN");
            paymentTo = new SegmentField(40, 1, Character.toString(serviceFlags.charAt(3)), "O", "AN");
            paymentFrom = new SegmentField(41, 1, Character.toString(serviceFlags.charAt(4)), "O", "AN");
            transferTo = new SegmentField(42, 1, Character.toString(serviceFlags.charAt(5)), "O", "AN");
            transferfrom = new SegmentField(43, 1, Character.toString(serviceFlags.charAt(6)), "O", "AN");
            purchase = new SegmentField(44, 1, Character.toString(serviceFlags.charAt(7)), "O", "AN");
            ThirdPartyPayment = new SegmentField(45, 1, Character.toString(serviceFlags.charAt(8)), "O", "AN");
            // The nine flags end at 45 and future takes seven characters from 46, so
            // pinFailCntReset starts at 46 + 7 = 53, limitGroupId at 53 + 1 = 54 and feeGroup at
            // 54 + 6 = 60.
            future = new SegmentField(46, 7, "", "O", "AN");            
            pinFailCntReset = new SegmentField(53, 1, "", "R", "AN");
            limitGroupId = new SegmentField(54, 6, "", "R", "AN");
            feeGroup = new SegmentField(60, 6, "", "O", "AN");
            cardAct = new SegmentField(65, 1, Character.toString(serviceFlags.charAt(9)), "R", "AN");
        }catch(InvalidFieldValueExcep inve){
            // If a SegmentField constructor throws, every field after it stays null and only this
            // warning records it, so later calls can fail with NullPointerException on those
            // fields.
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in setting field values"+ inve.getMessage());           
        }
    }   
    
    
    /**
     * Same layout as the flag-string constructor, but every service flag and cardAct start as "Y",
     * so no input string is needed.
     */
    public SegmentCH01(){
        try {
            Pan = new SegmentField(1, 19, "", "R", "AN");
            plasticNbr = new SegmentField(20, 5, Constants.PLASTIC_NBR, "O", "AN");
            issuingFIID = new SegmentField(25, 10, "", "R", "AN");
            CIStatus = new SegmentField(35, 2, "", "O", "AN");
            withdrawal = new SegmentField(37, 1, "Y", "O", "AN");
            deposit = new SegmentField(38, 1, "Y", "O", "AN");
            balInquiry = new SegmentField(39, 1, "Y", "O", "AN");
            paymentTo = new SegmentField(40, 1, "Y", "O", "AN");
            paymentFrom = new SegmentField(41, 1, "Y", "O", "AN");
            transferTo = new SegmentField(42, 1, "Y", "O", "AN");
            transferfrom = new SegmentField(43, 1, "Y", "O", "AN");
            purchase = new SegmentField(44, 1, "Y", "O", "AN");
            ThirdPartyPayment = new SegmentField(45, 1, "Y", "O", "AN");
            future = new SegmentField(46, 7, "", "O", "AN");            
            pinFailCntReset = new SegmentField(53, 1, "", "R", "AN");
            limitGroupId = new SegmentField(54, 6, "", "R", "AN");
            feeGroup = new SegmentField(60, 6, "", "O", "AN");
            cardAct = new SegmentField(65, 1, "Y", "R", "AN");
        }catch(InvalidFieldValueExcep inve){
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in setting field values"+ inve.getMessage());           
        }
    }   
    
    /**
     * The add, update and delete operation codes check the same fields. PAN, issuing FI ID and
     * limit group must not be blank after trimming, while cardAct and pinFailCntReset only have to
     * be non-null, because delete sets cardAct to "". Any other code checks nothing.
     */
    private void checkRequiredValues(int operationCode) throws MissingRequiedInfoExcep{
        if(operationCode == Constants.ADD_OPERATION_CODE){
            
            // Checks run in this order, so the exception names the first missing field: PAN, then
            // issuing FI ID, then limit group, then cardAct, then pinFailCntReset.
            if ((Pan.getFieldValue() == null) || (Pan.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PAN");

            if ((issuingFIID.getFieldValue() == null) || (issuingFIID.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: ISSUING-FI-ID");
            
            if ((limitGroupId.getFieldValue() == null) || (limitGroupId.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: LIMIT-GROUP-ID");
            
            if (cardAct.getFieldValue() == null)
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: cardAct");
        
            if (pinFailCntReset.getFieldValue() == null)
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: pin-Fail-Cnt-Reset");
        
        } else if(operationCode == Constants.UPDATE_OPERATION_CODE){
            
            if ((Pan.getFieldValue() == null) || (Pan.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PAN");
            
            if ((issuingFIID.getFieldValue() == null) || (issuingFIID.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: ISSUING-FI-ID");
            
            if ((limitGroupId.getFieldValue() == null) || (limitGroupId.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: LIMIT-GROUP-ID");
            
            if (cardAct.getFieldValue() == null)
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: cardAct");
            
            if (pinFailCntReset.getFieldValue() == null)
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: pin-Fail-Cnt-Reset");
            
        } else if(operationCode == Constants.DELETE_OPERATION_CODE){
            if ((Pan.getFieldValue() == null) || (Pan.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PAN");
            
            if ((issuingFIID.getFieldValue() == null) || (issuingFIID.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: ISSUING-FI-ID");
            
            if ((limitGroupId.getFieldValue() == null) || (limitGroupId.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: limit group id");
            
            if (cardAct.getFieldValue() == null)
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: cardAct");
            
            if (pinFailCntReset.getFieldValue() == null)
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: pin-Fail-Cnt-Reset");
        
        }
    }
    
    
    /**
     * Builds a placeholder record of fixed content padded on the right with spaces to
     * RECORD_SIZE.
     */
    public static String getDummyRecord(){
        StringBuffer dummyRecord = new StringBuffer(Constants.DUMMY_CARD_RECORD);
        dummyRecord = CommonUtilities.addCharPadding(dummyRecord, " ", Constants.RECORD_SIZE, false);
        return dummyRecord.toString();
    }
    
    
    public String getSegmentInfo(Connection conn, String cardNo, int operationCode, String fiid, String limitGroupStr, String cardActivation, String pinFail) 
        throws InvalidFieldValueExcep, MissingRequiedInfoExcep{
    
        String segmentInfo = "";
    
        // Nothing is built and "" is returned when Pan is null after a failed constructor, or when
        // cardNo is empty or longer than the 19-character PAN slot; a null cardNo throws
        // NullPointerException here.
        if(Pan != null && (cardNo.length() > 0) && (cardNo.length() <= 19)){
            try{
                
                if(operationCode == Constants.UPDATE_OPERATION_CODE){
                    prepareSegment(conn, cardNo, operationCode, fiid, limitGroupStr, cardActivation, pinFail);
                }else{
                    prepareSegment(conn, cardNo, operationCode, fiid, limitGroupStr, cardActivation, pinFail);
                }
                
                // Validation runs after prepareSegment so it sees the values just loaded, together
                // with any left from construction or earlier calls, such as an issuing FI ID kept
                // because fiid was blank this time.
                checkRequiredValues(operationCode);
            
                // Each placeSegmentField call takes the string built so far and returns a new one
                // with that field added, so each result must feed the next call.
                segmentInfo = Pan.placeSegmentField(segmentInfo);
                segmentInfo = plasticNbr.placeSegmentField(segmentInfo);
                segmentInfo = issuingFIID.placeSegmentField(segmentInfo);
                segmentInfo = CIStatus.placeSegmentField(segmentInfo);
                segmentInfo = withdrawal.placeSegmentField(segmentInfo);
                segmentInfo = deposit.placeSegmentField(segmentInfo);
                segmentInfo = balInquiry.placeSegmentField(segmentInfo);
                segmentInfo = paymentTo.placeSegmentField(segmentInfo);
                segmentInfo = paymentFrom.placeSegmentField(segmentInfo);
                segmentInfo = transferTo.placeSegmentField(segmentInfo);
                segmentInfo = transferfrom.placeSegmentField(segmentInfo);
                segmentInfo = purchase.placeSegmentField(segmentInfo);
                segmentInfo = ThirdPartyPayment.placeSegmentField(segmentInfo);
                segmentInfo = future.placeSegmentField(segmentInfo);
                segmentInfo = pinFailCntReset.placeSegmentField(segmentInfo);
                segmentInfo = limitGroupId.placeSegmentField(segmentInfo);
                segmentInfo = feeGroup.placeSegmentField(segmentInfo);
                // cardAct is placed last, at position 65 with length 1, so the cut to 65
                // characters that follows ends exactly at cardAct; a built string shorter than 65
                // throws StringIndexOutOfBoundsException, which the general catch logs and
                // rethrows.
                segmentInfo = cardAct.placeSegmentField(segmentInfo);
                
                // chars after 65 chars are not required
                segmentInfo = segmentInfo.substring(0, 65);
            
            }catch (MissingRequiedInfoExcep ex) {
                // Missing-field errors reach the caller unchanged and without a log entry, unlike
                // the general case below, which logs a warning before rethrowing.
                throw ex;
            }catch(Exception e){
                 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing segment info"+ e.getMessage());           
                 throw e;
            }   
        }    
    return segmentInfo;        
    }
    
    
    
    /**
     * Sample run that builds a default instance, marks a 16-digit test card with status "AD" and
     * prints the result.
     */
    public static void main(String[] args) throws Exception{
	SegmentCH01 tst = new SegmentCH01();
	tst.markCardStatus("1231230000000012", "AD");
    }
    
    /**
     * Sets only status and PAN; issuing FI ID, limit group and the other fields keep whatever the
     * constructor or an earlier getSegmentInfo left, and no required-value check runs.
     */
    public String markCardStatus(String cardNo, String cardStatus) throws InvalidFieldValueExcep{
    String segmentInfo = "";
	
	try{
		
		// Status is set before PAN, so if setting PAN throws, CIStatus has already changed on this
		// instance when the exception is logged and rethrown.
		CIStatus.setFieldValue(cardStatus);
		
		Pan.setFieldValue(cardNo);
		
		segmentInfo = Pan.placeSegmentField(segmentInfo);
	            segmentInfo = plasticNbr.placeSegmentField(segmentInfo);
	            segmentInfo = issuingFIID.placeSegmentField(segmentInfo);
	            segmentInfo = CIStatus.placeSegmentField(segmentInfo);
	            segmentInfo = withdrawal.placeSegmentField(segmentInfo);
	            segmentInfo = deposit.placeSegmentField(segmentInfo);
	            segmentInfo = balInquiry.placeSegmentField(segmentInfo);
	            segmentInfo = paymentTo.placeSegmentField(segmentInfo);
	            segmentInfo = paymentFrom.placeSegmentField(segmentInfo);
	            segmentInfo = transferTo.placeSegmentField(segmentInfo);
	            segmentInfo = transferfrom.placeSegmentField(segmentInfo);
	            segmentInfo = purchase.placeSegmentField(segmentInfo);
	            segmentInfo = ThirdPartyPayment.placeSegmentField(segmentInfo);
	            segmentInfo = future.placeSegmentField(segmentInfo);
	            segmentInfo = pinFailCntReset.placeSegmentField(segmentInfo);
	            segmentInfo = limitGroupId.placeSegmentField(segmentInfo);
	            segmentInfo = feeGroup.placeSegmentField(segmentInfo);
	            segmentInfo = cardAct.placeSegmentField(segmentInfo);
		
		// Drops the first eight characters of the built string, which lie inside the 19-character
		// PAN slot, then trims both ends; a string shorter than eight throws
		// StringIndexOutOfBoundsException, which the catch below does not handle.
		segmentInfo = segmentInfo.substring(8,segmentInfo.length());
		segmentInfo = segmentInfo.trim();
		System.out.println("CH01 --->" +segmentInfo);
		
		return segmentInfo;
	}catch(InvalidFieldValueExcep e){
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing segment info"+ e.getMessage());           
		throw e; 
	}
}
    
    /**
     * Any failure here is logged and rethrown as InvalidFieldValueExcep with code 1.
     */
    private void prepareSegment(Connection conn, String cardNo, int operationCode, String issuingFIIDStr, String limitGroupStr, String cardActivation, String pinFail) throws InvalidFieldValueExcep{
    
        try{    
            
            // PAN is always overwritten, while issuing FI ID and limit group change only when a
            // non-empty value is given and keep their earlier value otherwise; trimming happens
            // after the emptiness test, so an all-blank string such as "   " is stored as "".
            Pan.setFieldValue(cardNo);
            
            if(issuingFIIDStr != null && issuingFIIDStr.length() > 0){
                issuingFIID.setFieldValue(issuingFIIDStr.trim());
            }    
            
            // pinFail is passed on as given, without the emptiness test used for issuing FI ID and
            // limit group.
            pinFailCntReset.setFieldValue(pinFail);
            
            if(limitGroupStr != null && limitGroupStr.length() > 0){
                 limitGroupId.setFieldValue(limitGroupStr.trim());
            }
        
            // Delete clears all nine service flags and cardAct, so those positions are filled
            // only by whatever placeSegmentField writes for an empty value.
            if(operationCode == Constants.DELETE_OPERATION_CODE){
                 // Nothing here restores these values, so a later add or update on the same
                 // instance still places the flags and cardAct empty.
                 withdrawal.setFieldValue("");
                 deposit.setFieldValue("");
                 paymentFrom.setFieldValue("");
                 paymentTo.setFieldValue("");
                 balInquiry.setFieldValue("");
                 transferfrom.setFieldValue("");
                 transferTo.setFieldValue("");
                 ThirdPartyPayment.setFieldValue("");
                 purchase.setFieldValue("");
                 cardAct.setFieldValue("");
            }
        }catch(Exception e){
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in loading key values-->" + e.getMessage());                      
            e.printStackTrace();
            // The original exception's message reaches only the log and the stack trace; callers
            // see code 1 with a fixed message.
            throw new InvalidFieldValueExcep(1, "error in loading field value");
        }
    }     
}
