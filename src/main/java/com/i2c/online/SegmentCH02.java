/*
 * Builds the second card segment: PAN, plastic number, a two-character PIN authorization flag, a
 * 16-character PIN value and a two-digit expiry year and month. getSegmentInfo calls
 * prepareSegment, which stores PAN, chooses flag "00" with a PIN offset or "01" without one, and
 * fills year and month through setExpiryDate; a status of "C" then blanks flag and value before
 * checkRequiredValues and placement, and the result is cut to 45 characters. getSegmentCH02Info is
 * a shorter path that blanks the date fields, skips validation and cuts characters from both ends.
 * Fields are instance state, and the field-type changes either path makes stay in force for later
 * calls.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.excep.MissingRequiedInfoExcep;
import com.i2c.util.CommonUtilities;
import com.i2c.util.Constants;
import com.i2c.util.LogLevel;

import java.sql.Connection;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SegmentCH02 {
    private SegmentField year, month, pinAuthFlag, pinAuthValue;
    private SegmentField occurenceSection, recordName,segId, Pan, plasticNbr, fileUpdateCode, blank;
    
    private final static int SEGMENT_ID = 2;
    
    
    public SegmentCH02(){
       try { 
            Pan = new SegmentField(1, 19, "", "R", "AN");
            plasticNbr = new SegmentField(20, 5, Constants.PLASTIC_NBR, "O", "AN");
            // The flag starts as "00" and pinAuthValue as "", so a segment placed without
            // prepareSegment carries the "00" flag with an empty value.
            pinAuthFlag = new SegmentField(24, 2, "00", "C", "N");
            pinAuthValue = new SegmentField(26, 16, "", "C", "AN");
            year = new SegmentField(42, 2, "", "O", "N");
            // Month covers positions 44 and 45, the last slot, which is why getSegmentInfo keeps
            // 45 characters.
            month = new SegmentField(44, 2, "", "O", "N");
        }catch(InvalidFieldValueExcep inve){
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in setting field values"+ inve.getMessage());           
        }
    }   
    
    /**
     * Add and update run the same three checks; the null test on the flag comes first so the
     * equals call after it never runs on null.
     */
    private void checkRequiredValues(int operationCode) throws MissingRequiedInfoExcep{
        if(operationCode == Constants.ADD_OPERATION_CODE){
            if ((Pan.getFieldValue() == null) || (Pan.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PAN");
            
            // The flag "00" means a PIN offset was supplied, so only in that case must
            // pinAuthValue be non-blank. Operations other than add and update are not checked.
            if ((pinAuthFlag.getFieldValue() == null) || (pinAuthFlag.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PIN-AUTH-FLAG");
            
            if ((pinAuthFlag.getFieldValue().equals("00")) && 
                      ((pinAuthValue.getFieldValue() == null) || (pinAuthValue.getFieldValue().trim().length() <= 0)) )
               throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PIN-AUTH-VALUE");
    
        }
        if(operationCode == Constants.UPDATE_OPERATION_CODE){
            if ((Pan.getFieldValue() == null) || (Pan.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PAN");
            
            if ((pinAuthFlag.getFieldValue() == null) || (pinAuthFlag.getFieldValue().trim().length() <= 0))
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PIN-AUTH-FLAG");
            
            if ((pinAuthFlag.getFieldValue().equals("00")) && 
                  ((pinAuthValue.getFieldValue() == null) || (pinAuthValue.getFieldValue().trim().length() <= 0)) )
                throw new MissingRequiedInfoExcep(new Exception(), "Missing required field: PIN-AUTH-VALUE");
    
        }
    }
    
    
    /**
     * Unlike getSegmentInfo, this path checks neither the card number length nor required values,
     * and leaves pinAuthFlag as it was, "00" after construction.
     */
    String getSegmentCH02Info(String cardNo, String pinOffset) throws InvalidFieldValueExcep{
        String segmentInfo = "";
        try{
        	Pan.setFieldValue(cardNo);
        	pinAuthValue.setFieldValue(pinOffset);
        	
        	// Year and month switch to type "AN" before being set to ""; the switch stays on this
        	// instance, so later getSegmentInfo calls place the date fields as "AN" too.
        	year.setFieldType("AN");
        	month.setFieldType("AN");
        	
        	year.setFieldValue("");
        	month.setFieldValue("");
        	
        	  segmentInfo = Pan.placeSegmentField(segmentInfo);
              segmentInfo = plasticNbr.placeSegmentField(segmentInfo);
              segmentInfo = pinAuthFlag.placeSegmentField(segmentInfo);
              segmentInfo = pinAuthValue.placeSegmentField(segmentInfo);
              segmentInfo = year.placeSegmentField(segmentInfo);
              segmentInfo = month.placeSegmentField(segmentInfo);
           
              // Drops the first eight characters and then the last 26 of what remains; a built
              // string shorter than 8 + 26 = 34 characters throws StringIndexOutOfBoundsException,
              // which the catch does not handle.
              segmentInfo = segmentInfo.substring(8,segmentInfo.length());
              segmentInfo = segmentInfo.substring(0, segmentInfo.length() - 26 );	    
        	// the segment carries the PIN offset, so only its length is printed
        	System.out.println("CH02A --->" + segmentInfo.length() + " chars");
        	return segmentInfo;
        }catch(InvalidFieldValueExcep e){
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing segment info"+ e.getMessage());           
            throw e; 
        }
     }
    
    
    
    public String getSegmentInfo(Connection conn, String cardNo, int operationCode, String status, String pinOffset, Date date) 
        throws InvalidFieldValueExcep, MissingRequiedInfoExcep{
    
        String segmentInfo = "";
    
        if(Pan != null && (cardNo.length() > 0) && (cardNo.length() <= 19)){
            try{
                    prepareSegment(conn, cardNo, operationCode, pinOffset, date);
                
                    // With status "C" the flag becomes a single space, which checkRequiredValues
                    // trims to empty, so add and update then fail with PIN-AUTH-FLAG missing;
                    // other codes pass and the blank flag and value are placed.
                    if("C".equals(status)){
                    	pinAuthFlag.setFieldType("AN");
                    	pinAuthFlag.setFieldValue(" ");
                    	pinAuthValue.setFieldValue(" ");
                    }
                    
                checkRequiredValues(operationCode);
            
                segmentInfo = Pan.placeSegmentField(segmentInfo);
                segmentInfo = plasticNbr.placeSegmentField(segmentInfo);
                segmentInfo = pinAuthFlag.placeSegmentField(segmentInfo);
                segmentInfo = pinAuthValue.placeSegmentField(segmentInfo);
                segmentInfo = year.placeSegmentField(segmentInfo);
                segmentInfo = month.placeSegmentField(segmentInfo);
             
                segmentInfo = segmentInfo.substring(0,45);
            }catch (MissingRequiedInfoExcep ex) {
                throw ex;
            }catch(Exception e){
                 // Other exceptions are only logged, so the method returns whatever segmentInfo
                 // held at that point: "" if placement never started, otherwise the partly built
                 // or uncut string.
                 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing segment info"+ e.getMessage());           
            }   
        }    
    return segmentInfo;        
    }
   
    
    private void prepareSegment(Connection conn, String cardNo, int operationCode, String pinOffset, Date date) throws InvalidFieldValueExcep{
    
        try{
            Pan.setFieldValue(cardNo);
            
            // A blank or null offset sets "01" and leaves pinAuthValue unchanged, so an offset
            // stored by an earlier call on the same instance is still placed.
            if(pinOffset != null && pinOffset.trim().length() > 0 ){
               pinAuthValue.setFieldValue(pinOffset);
               pinAuthFlag.setFieldValue("00");
            }else{
               pinAuthFlag.setFieldValue("01");
            }
            
            setExpiryDate(date);
    		
          }catch(Exception e){
           // Any exception here is logged and not rethrown, so getSegmentInfo goes on with
           // whatever fields were set before the failure.
           CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in loading key values-->" + e.getMessage());                      
        }
    }     
    
    public void setExpiryDate(Date date) throws InvalidFieldValueExcep{
             
             try{
                // A null date leaves year and month as they were, "" after construction.
                if(date != null){
                    GregorianCalendar cal = new GregorianCalendar();
                    cal.setTime(date);
                    // two-digit year
                    year.setFieldValue(Integer.toString(cal.get(Calendar.YEAR) % 100));
                    // Calendar.MONTH counts from 0, so index 2 becomes "3"; neither value gets a
                    // leading zero here, and a year ending in 05 gives "5".
                    month.setFieldValue(Integer.toString(cal.get(Calendar.MONTH) + 1));
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "date--->"+ date );	
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "year--->"+ cal.get(Calendar.YEAR) );	
                    // The month is logged as the raw zero-based Calendar value, one less than the
                    // stored month.
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "month--->"+ cal.get(Calendar.MONTH) );	
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "day--->"+ cal.get(Calendar.DAY_OF_MONTH) );	
                }
                            
          }catch(Exception e){
                 // Failures are logged and swallowed; if setting the month fails, the year already
                 // set stays.
                 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in getting cardHolder info: card no --->" + e.getMessage());           
          }
      }
}
