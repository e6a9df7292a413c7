package com.norritec.cm.domain.common;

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
}
