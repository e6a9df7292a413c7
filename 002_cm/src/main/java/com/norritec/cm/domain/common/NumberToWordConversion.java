package com.norritec.cm.domain.common;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/*
 * Writes an amount in words for the payment receipts, in the Indian way of counting (thousand,
 * lakh, crore) with rupees and paise, for example "1250.50" gives
 * "Rupees One Thousand Two Hundred Fifty and Fifty Paise Only".
 */

public class NumberToWordConversion {

	private static final String[] UNITS = { "", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
			"Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
			"Seventeen", "Eighteen", "Nineteen" };

	private static final String[] TENS = { "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
			"Seventy", "Eighty", "Ninety" };

	private static final BigInteger CRORE = BigInteger.valueOf(10000000L);

	/**
	 * Takes the amount as plain text ("1250.00"); it is rounded to whole paise. A null or blank
	 * amount gives an empty string, text that is not a number throws NumberFormatException.
	 */
	public String retrieveWord(String amount) {
		if (amount == null || amount.trim().length() == 0) {
			return "";
		}
		BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
		StringBuilder words = new StringBuilder();
		if (value.signum() < 0) {
			words.append("Minus ");
			value = value.negate();
		}
		BigInteger rupees = value.toBigInteger();
		int paise = value.subtract(new BigDecimal(rupees)).movePointRight(2).intValue();
		words.append("Rupees ");
		words.append(rupees.signum() == 0 ? "Zero" : inWords(rupees));
		if (paise > 0) {
			words.append(" and ").append(belowHundred(paise)).append(" Paise");
		}
		words.append(" Only");
		return words.toString();
	}

	/**
	 * Whole number in words: the crores are counted again in the same way, below them come lakhs
	 * (two digits), thousands (two digits), hundreds and the last two digits.
	 */
	private String inWords(BigInteger number) {
		StringBuilder words = new StringBuilder();
		BigInteger[] croreSplit = number.divideAndRemainder(CRORE);
		if (croreSplit[0].signum() > 0) {
			append(words, inWords(croreSplit[0]) + " Crore");
		}
		int rest = croreSplit[1].intValue();
		int lakhs = rest / 100000;
		int thousands = (rest / 1000) % 100;
		int hundreds = (rest / 100) % 10;
		int lastTwo = rest % 100;
		if (lakhs > 0) {
			append(words, belowHundred(lakhs) + " Lakh");
		}
		if (thousands > 0) {
			append(words, belowHundred(thousands) + " Thousand");
		}
		if (hundreds > 0) {
			append(words, UNITS[hundreds] + " Hundred");
		}
		if (lastTwo > 0) {
			append(words, belowHundred(lastTwo));
		}
		return words.toString();
	}

	private String belowHundred(int number) {
		if (number < 20) {
			return UNITS[number];
		}
		return number % 10 == 0 ? TENS[number / 10] : TENS[number / 10] + " " + UNITS[number % 10];
	}

	private void append(StringBuilder words, String part) {
		if (words.length() > 0) {
			words.append(" ");
		}
		words.append(part);
	}
}
