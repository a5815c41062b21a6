/*
 * Holds one fixed-width record field: its 1-based start, width, status, type and padded value, and
 * splices that value into a record string. setFieldValue normalises input to exactly the width,
 * and placeSegmentField relies on that to keep the record at a constant length.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.util.CommonUtilities;
import com.i2c.util.Constants;

public class SegmentField {
	private String fieldType;
	private String fieldValue;
	private int length;
	private int position;
	private String status;
	/**
	 * Length and type are set before the value because setFieldValue reads both. An over-long
	 * default makes the constructor throw.
	 */
	public SegmentField(int position,int length,String value,String status,String type) throws InvalidFieldValueExcep{
		this.setLength(length);
		this.setPosition(position);
		this.setStatus(status);
		this.setFieldType(type);
		this.setFieldValue(value);
	}
	/**
	 * @return Returns the fieldType.
	 */
	public String getFieldType() {
		return fieldType;
	}
	/**
	 * @return Returns the fieldValue.
	 */
	public String getFieldValue() {
		return fieldValue;
	}
	/**
	 * @return Returns the length.
	 */
	public int getLength() {
		return length;
	}
	/**
	 * @return Returns the position.
	 */
	public int getPosition() {
		return position;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * The segment must be at least 111 characters, or empty, in which case it is replaced by 111
	 * spaces, because the kept tail always ends at index 111. For example, at position 20 with
	 * width 5, the result is the first 19 characters, the 5-character value, then characters 24 to
	 * 110, giving 111 again. A null segment gives null.
	 */
	public String placeSegmentField(String segment) {
		
		if (segment != null){
			String beforeSegment = "";
			String afterSegment = "";
			if(segment.length() <= 0) 
				segment = "                                                                                                               ";
		
			StringBuffer stringBuffer = new StringBuffer(segment);
			System.out.println("len : " + segment.length());
			System.out.println("length : " + stringBuffer.length());
			
			beforeSegment = stringBuffer.substring(0, position-1);
			
			afterSegment = stringBuffer.substring((position-1+length), 111);
			stringBuffer.delete(0, stringBuffer.length());
			
			stringBuffer.append(beforeSegment).append(fieldValue).append(afterSegment);
			 
			return stringBuffer.toString();
		}
		return null;
	}
	/**
	 * @param type The fieldType to set.
	 */
	public void setFieldType(String type) {
		this.fieldType = type;
	}
	/**
	 * @param value The fieldValue to set.
	 */
	public void setFieldValue(String value) throws InvalidFieldValueExcep {
		// Accepts a non-null value no longer than the width. "AN" values are upper-cased and
		// followed by spaces, and "N" values get leading zeros: "ab" in width 4 gives "AB  " and
		// "5" gives "0005". Any other type leaves the stored value unchanged, which is null on a
		// new field.
		if(value != null && value.length() <= this.getLength() && value.length() >= 0){
			if (this.fieldType.equals(Constants.FIELD_TYPE_ALPHA_NUM)){
					this.fieldValue = CommonUtilities.addCharPadding(value.toUpperCase(), Constants.ALPHA_PADDING_CHARACTER, this.getLength() , false).toString();
			}else if (this.fieldType.equals(Constants.FIELD_TYPE_NUMERIC)) {
					this.fieldValue = CommonUtilities.addCharPadding(value.toUpperCase(), Constants.NUMERIC_PADDING_CHARACTER, this.getLength() , true).toString();
			}
		} else {
			// A rejected value first blanks the field to its full width, so the field still places
			// cleanly, then the method throws.
			this.fieldValue = CommonUtilities.addCharPadding("", Constants.ALPHA_PADDING_CHARACTER, this.getLength() , true).toString();
			System.out.print("Invlaid field value");
			throw new InvalidFieldValueExcep(0,"Invlalid field value");
		}
	}
	/**
	 * @param length The length to set.
	 */
	public void setLength(int length) {
		this.length = length;
	}
	/**
	 * @param position The position to set.
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
