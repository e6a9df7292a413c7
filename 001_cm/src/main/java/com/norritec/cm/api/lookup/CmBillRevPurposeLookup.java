/*
 * Declares a lookup type with eight predicates and a Constants holder of eight matching instances,
 * one per two-letter code. The holder is created once with the interface, but its fields stay null
 * until initialize() is called, so no predicate that compares against them can match before that.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmBillRevPurposeLookup extends Lookup{
	public static final Constants constants = new Constants();
	
	public boolean isPoleToMtrMismatch();
	
	public boolean isFirstBill();
	
	public boolean isIntSecurity();
	
	public boolean isCatergoryChange();
	
	public boolean isWrongRead();
	
	public boolean isAssessedUnit();
	
	public boolean isFaultyMeter();
	
	public boolean isOldPayment();
	
	/**
	 * Fields are public and not final, so any caller can replace them, and initialize() overwrites
	 * all eight each time it runs.
	 */
	public static class Constants
	{
		public CmBillRevPurposeLookup POLE_TO_MTR_MISMATCH;
		
		public CmBillRevPurposeLookup FIRST_BILL;
		
		public CmBillRevPurposeLookup INT_SECURITY;
		
		public CmBillRevPurposeLookup CATERGORY_CHANGE;
		
		public CmBillRevPurposeLookup WRONG_READ;
		
		public CmBillRevPurposeLookup ASSESSED_UNIT;
		
		public CmBillRevPurposeLookup FAULTY_METER;
		
		public CmBillRevPurposeLookup OLD_PAYMENT;
		
		public void initialize(){
			// Each code is two letters padded with two spaces, and each assignment is independent,
			// so their order does not matter.
			this.POLE_TO_MTR_MISMATCH = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "PM  ");
		    this.FIRST_BILL = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "FB  ");
		    this.INT_SECURITY = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "SI  ");
		    this.CATERGORY_CHANGE = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "CC  ");
		    this.WRONG_READ = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "WR  ");
		    this.ASSESSED_UNIT = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "AU  ");
		    this.FAULTY_METER = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "FM  ");
		    this.OLD_PAYMENT = LookupHelper.getLookupInstance(CmBillRevPurposeLookup.class, "OP  ");
        }
	}
}
