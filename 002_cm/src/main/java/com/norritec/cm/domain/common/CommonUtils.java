package com.norritec.cm.domain.common;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This class provides static implementations of common helper methods.
 */

public class CommonUtils {
	
	/**
	 * To verify whether a String is an Integer
	 */
	public static boolean isInteger(String anyValue){
		// An empty string passes. Signs and decimal points fail. A null argument throws a
		// NullPointerException.
		for(int i=0;i<anyValue.length();i++){
			if(!Character.isDigit(anyValue.charAt(i))){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * To verify whether a String is an Integer or a Decimal (restricts to one decimal point)
	 */
	public static boolean isIntegerOrDecimal(String anyValue){
		// Example: "1.2.3" fails the count, while "." and "" both pass.
		int count=0;
		
		// If more than 1 decimal point exist in input
		for(int i=0;i<anyValue.length();i++){
			if(anyValue.charAt(i)=='.'){
				count++;
			}
		}
		if(count>1){
			return false;
		}
			
		for(int i=0;i<anyValue.length();i++){
			if(!Character.isDigit(anyValue.charAt(i))&&(anyValue.charAt(i)!='.')){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * To verify a valid email
	 */
	public static boolean validateEmail(String email){
		// The whole string must match, and the last part after the final dot must be lowercase
		// letters only.
		Pattern p = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher m = p.matcher(email);
        
		return m.matches();
	}
	
	/**
	 * Returns false if the amount formatted to two decimals contains "00"
	 */
	public static boolean checkDecimalRoundOff(double amount){
		// Example: 12.00 gives false and 12.50 gives true, but 100.25 also contains "00" and gives
		// false.
		String result = String.format("%.2f" , amount);
		if(result.contains("00")){
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns the value, or an empty string for null, so callers can trim and compare it safely.
	 */
	public static String CheckNull(String anyValue){
		if(anyValue == null){
			return "";
		}
		return anyValue;
	}

	/**
	 * Returns the value, or "0" when it is null or blank, so that new BigDecimal(...) can take it.
	 */
	public static String CheckNullForDecimal(String anyValue){
		if(anyValue == null || anyValue.trim().length() == 0){
			return "0";
		}
		return anyValue;
	}

	/**
	 * Returns the value, or "0" when it is null or blank, so that new BigInteger(...) can take it.
	 */
	public static String CheckNullForInteger(String anyValue){
		if(anyValue == null || anyValue.trim().length() == 0){
			return "0";
		}
		return anyValue;
	}

	/**
	 * Reads the date text with the first pattern and writes it with the second, for example
	 * ("31/01/2024", "dd/MM/yyyy", "dd-MM-yyyy") gives "31-01-2024". The whole text must match the
	 * first pattern and be a real date, otherwise ParseException is thrown.
	 */
	public static String formatBusinessDate(String dateValue, String fromFormat, String toFormat)
			throws ParseException {
		if(dateValue == null){
			throw new ParseException("No date given", 0);
		}
		SimpleDateFormat parser = new SimpleDateFormat(fromFormat);
		parser.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = parser.parse(dateValue.trim(), position);
		if(date == null || position.getIndex() != dateValue.trim().length()){
			throw new ParseException("Unparseable date: \"" + dateValue + "\"", position.getErrorIndex() < 0 ? position.getIndex() : position.getErrorIndex());
		}
		return new SimpleDateFormat(toFormat).format(date);
	}

	/**
	 * To verify that a String is made of digits and upper case letters only (a badge number or an
	 * external reference). An empty string or null fails.
	 */
	public static boolean isAlphanumeric(String anyValue){
		if(anyValue == null || anyValue.length() == 0){
			return false;
		}
		for(int i=0;i<anyValue.length();i++){
			char c = anyValue.charAt(i);
			if(!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z'))){
				return false;
			}
		}
		return true;
	}
}
