/*
 * Maps field names to zero-based positions within two kinds of upload rows, a ten-field header row
 * and a 44-field main row. It also holds the batch control code, status strings, message numbers
 * for validation failures and the expected field counts used by the CMRI upload code.
 */
package com.norritec.cm.domain.cmri.upload.util;

public interface CmCmriConstants
{
	/**
	 * Header row positions 0 to 9; NoOfFldInHeaderRow (10) equals the last index plus one, so
	 * adding a header field means updating both.
	 */
	static final int CIS_DIVISION					=	0;
	static final int SDO_CODE						=	1;
	static final int SDO_NAME						=	2;
	static final int GRP_CD							=	3;
	static final int BILL_CYC_CD					=	4;
	static final int BINDER_INIT_DTTM				=	5;
	static final int PRE_CHK_ID						=	6;
	static final int WIN_START_DT					=	7;
	static final int WIN_END_DT						=	8;
	static final int TOT_COUNT						=	9;

	/**
	 * Main row positions restart at 0, so their values overlap with the header group. Names ending
	 * in 1 repeat a header field name for its main-row position, such as SDO_CODE at 1 in the
	 * header and SDO_CODE1 at 1 here.
	 */
	static final int CMRI_EXTR_ID					=	0;
	static final int SDO_CODE1						=	1;
	static final int BILL_CYC_CD1					=	2;
	static final int PRE_CHK_ID1					=	3;
	static final int ACCT_ID						=	4;
	static final int SP_ID							=	5;
	static final int MTR_ID							=	6;
	static final int BADGE_NBR						=	7;
	static final int MFG_CD							=	8;
	static final int SERIAL_NBR						=	9;
	static final int READ_DTTM						=	10;
	static final int READER_REM_CD					=	11;
	static final int MR_SOURCE_CD					=	12;
	static final int REG_READ_KWH					=	13;
	static final int REG_READ_KWH_TOD1				=	14;
	static final int REG_READ_KWH_TOD2				=	15;
	static final int REG_READ_KWH_TOD3				=	16;
	static final int REG_READ_KWH_TOD4				=	17;
	static final int REG_READ_KWH_TOD5				=	18;
	static final int REG_READ_KWH_TOD6				=	19;
	static final int REG_READ_KWH_TOD7				=	20;
	static final int REG_READ_KVAH					=	21;
	static final int REG_READ_KVAH_TOD1				=	22;
	static final int REG_READ_KVAH_TOD2				=	23;
	static final int REG_READ_KVAH_TOD3				=	24;
	static final int REG_READ_KVAH_TOD4				=	25;
	static final int REG_READ_KVAH_TOD5				=	26;
	static final int REG_READ_KVAH_TOD6				=	27;
	static final int REG_READ_KVAH_TOD7				=	28;
	static final int REG_READ_KVA					=	29;
	static final int REG_READ_KVA_TOD1				=	30;
	static final int REG_READ_KVA_TOD2				=	31;
	static final int REG_READ_KVA_TOD3				=	32;
	static final int REG_READ_KVA_TOD4				=	33;
	static final int REG_READ_KVA_TOD5				=	34;
	static final int REG_READ_KVA_TOD6				=	35;
	static final int REG_READ_KVA_TOD7				=	36;
	static final int REG_READ_KW					=	37;
	static final int CMRI_MAC_ID					=	38;
	static final int C_M_FLAG						=	39;
	static final int REMARK							=	40;
	/**
	 * The eighth time-of-day registers sit after REMARK at 41 to 43 rather than beside their TOD1
	 * to TOD7 groups, which makes 43 the highest main-row index and NoOfFldInMainRow 44.
	 */
	static final int REG_READ_KWH_TOD8				=	41;
	static final int REG_READ_KVAH_TOD8				=	42;
	static final int REG_READ_KVA_TOD8				=	43;
	
	public static final String CM_CMRIUP_DTL		= "CM_CMRIUP_DTL";
	public static final String ON					= "ON";
	public static final String PENDING				= "P";
	public static final String batchControl			= "CMCMRUL";
	
	/**
	 * Message numbers for row validation failures, numbered consecutively from 95000.
	 */
	public static final String LENGTH_ERROR					= "95000";
	public static final String	NUMBER_FORMAT_ERROR			= "95001";
	public static final String	DATE_FORMATE_ERROR			= "95002";
	public static final String	REQD_FLD_ERROR				= "95003";
	public static final String	REQDNO_FILEHDRFLD_ERROR		= "95004";
	public static final String	REQDNO_HDRDATAFLD_ERROR		= "95005";			
	public static final String	REQDNO_MAINFLDHDR_ERROR		= "95006";
	public static final String	REQDNO_MAINFLDDATA_ERROR	= "95007";
	
	static final int NoOfFldInHeaderRow					    = 10;
	static final int NoOfFldInMainRow					    = 44;
	static final int NoOfIdInMainRowContainingEDvalue		= 123;
}
