/*
 * Maps each symbolic constant to the short code string used for field activity types,
 * characteristic types, activity step types and characteristic value kinds. toString returns that
 * code, so callers can compare it with IDs read from records, as in
 * chTypeValue.equalsIgnoreCase(FIELD_CHARTYPE_LCT.toString()).
 */
package com.norritec.cm.domain.fieldwork.common;

public enum CmFieldWorkConstants
{
		
	FIELD_TYPE_MTRREP("MTR_REP"),
	FIELD_TYPE_MTRREAD("MREAD"),
    FIELD_TYPE_INSTMTR("MET-INST"),
    FIELD_TYPE_AUTORECON("AUTORCO"),
    FIELD_TYPE_CRTDCO("CRTDCOFA"),
    FIELD_TYPE_RECON("RECONFA"),
    FIELD_TYPE_UPDCO("UIPDCO"),
    FIELD_TYPE_UTDCO("UITDCO"),
    FIELD_TYPE_CATCORR("CTGRYCOR"),
    FIELD_TYPE_NCWAM("NCWAM"),
    FIELD_TYPE_CRPDCOFA("CRPDCOFA"),
    FIELD_TYPE_MTRLREP("MTRL_REP"),
    FIELD_TYPE_MTRTST("MTR_TST"),
    FIELD_TYPE_RESEAL("RESEAL"),
    FIELD_TYPE_CHAR_REMREAD("REMRDCHR"),
    FIELD_TYPE_CHAR_INSTREAD("INSRDCHR"),
    FIELD_TYPE_CHAR_NORMREGREAD("REGRDCHR"),
    FLD_ACT_TYPE_ACT_STEP_REM("RM"),
    FLD_ACT_TYPE_ACT_STEP_INST("IM"),
    FLD_ACT_TYPE_ACT_STEP_REGREAD("MR"),
    
    FIELD_CHARTYPE_DIALCTR("DIAL_CTR"),
    FIELD_CHARTYPE_DIALPTR("DIAL_PTR"),
    FIELD_CHARTYPE_INTRCTR("INTR_CTR"),
    FIELD_CHARTYPE_LCT("LCT"),
    FIELD_CHARTYPE_LPT("LPT"),
    FIELD_CHARTYPE_SUMCTR("SUM_CTR"),
    FIELD_CHARTYPE_MCT("MCT"),
    FIELD_CHARTYPE_MPT("MPT"),
    FIELD_CHARTYPE_REVPULS("REV_PULS"),
    FIELD_CHARTYPE_MSEAL1("MSEAL1"),
    FIELD_CHARTYPE_MSEST("MSEST"),
    FIELD_CHARTYPE_MSET1("MSET1"),
    FIELD_CHARTYPE_MSEAL2("MSEAL2"),
    FIELD_CHARTYPE_MSEST2("MSEST2"),
    FIELD_CHARTYPE_MSET2("MSET2"),
    FIELD_CHARTYPE_MSEB1("MSEB1"),
    FIELD_CHARTYPE_MSBS1("MSBS1"),
    FIELD_CHARTYPE_MSBT1("MSBT1"),
    FIELD_CHARTYPE_MSB2("MSB2"),
    FIELD_CHARTYPE_MSBS2("MSBS2"),
    FIELD_CHARTYPE_MSBT2("MSBT2"),
    FIELD_CHARTYPE_MTRVOLT("MTRVOLT"),
    FIELD_CHARTYPE_EMVC("EMVC"),
    
    CHARTYPE_ADHOC("ADHOC"),
    CHARTYPE_PREDEFINED("PRE");
    
    
	/**
	 * The code string each constant carries, set once by the constructor.
	 */
	private String constantValue;
	
	CmFieldWorkConstants(String constantValue)
	{
	this.constantValue = constantValue;
	}

	  
	  /**
	   * Overrides the enum default, which would return the constant's Java name, so
	   * FIELD_CHARTYPE_LCT yields "LCT" rather than "FIELD_CHARTYPE_LCT".
	   */
	  public String toString()
	  {
	    return this.constantValue;
	  }

}
