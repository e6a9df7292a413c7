/*
 * Answers a query page for an account by checking two things: that an installed meter's type is
 * listed in the SMTS_PREPAID feature option SM1, and that the account has a service agreement in
 * one of the listed statuses. read validates the account id, compares the type from getMtrTypeCd
 * with the configured list, and then asks CCBUtils for an agreement id using the status condition.
 * A failure sets status F with an error description, and success sets S with the agreement id.
 * Per-request results live in instance fields that read reassigns on each call.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmChkSmartMtr extends  CmChkSmartMtr_Gen { //NOSONAR

	private Logger logger = LoggerFactory.getLogger(CmChkSmartMtr.class);
	public static final String FAIL ="F";
	public static final String SUCCESS ="S";
	CCBUtils ccbUtils = null;
	DataElement root = null;
	String utilitySA = null;
	String acctIdParam = null;
	/**
	 * SQL fragment limiting CSA.SA_STATUS_FLG to the listed codes; it is passed to getSAId as an
	 * extra condition, which is why it begins with "and".
	 */
	private static final String sqQueryCon= "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') "  ;
	CMFeatureConfigurationValue_Impl featureConfigValue = null;
	
	String[] mtrTypeArry = null;
	
	String errorMsg = null;
	
	BigDecimal accountCurrentBalance = null;
	Date lastBillDate = null;
	
	Money accountBal = Money.ZERO;

	@Override
	protected DataElement read(PageHeader pageHeader)throws ApplicationError
	{
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		logger.info("Read Method Invoked >>>>>> ");
		 root = new DataElement();
		 ccbUtils = new CCBUtils();
		 acctIdParam = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info(new StringBuilder().append("ACCT  Id Param >>>> ").append(acctIdParam).toString());
		Account_Id accountId = null;		
		
		// A missing id returns F at once, before any entity is loaded; an id that names no account
		// returns F at the next check.
		if(isNull(acctIdParam))
		{
			errorMsg ="Account id should not be empty";
			logger.info(errorMsg);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.STATUS_LBL, FAIL);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;			
		}
		accountId = new Account_Id(acctIdParam);
		if(isNull(accountId.getEntity()))
		{
			errorMsg ="Invalid Account Id ";
			logger.info(errorMsg);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.STATUS_LBL, FAIL);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;			
		}
		// The option holds comma-separated meter type codes. Entries are not trimmed while the
		// meter code is, so a space after a comma keeps that entry from matching.
		mtrTypeArry = featureConfigValue.getOptionValue("SMTS_PREPAID", "SM1").split(",");
		
		logger.info(new StringBuilder().append("Mtr Type value from feature config >>>>> ").append(mtrTypeArry).toString());
		String mtrTypeCd=  getMtrTypeCd(acctIdParam);
		logger.info(new StringBuilder().append("Mtr Type CD >>>>> ").append(mtrTypeCd).toString());
		boolean isSmartMeter = false;
		
		// Example: option "SMA,SMB" and meter code "smb " give the trimmed code "smb", which
		// equals "SMB" ignoring case, so isSmartMeter becomes true. A null code never matches, so
		// that account is reported as not a smart meter.
		for(int loopMeterType =0 ; loopMeterType < mtrTypeArry.length ;loopMeterType++)
		{
			if (notNull(mtrTypeCd) )
			{
				mtrTypeCd = mtrTypeCd.trim();			
				
				if(mtrTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd))
					isSmartMeter =true;
			}
		}
		
		if(!isSmartMeter)
		{
			errorMsg ="Not Smart Meter";
			logger.info(errorMsg);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.STATUS_LBL, FAIL);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;			
		}
		
		utilitySA = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);
		// A blank result adds neither status nor error, so the caller gets an element with no
		// STATUS_LBL.
		if(notBlank(utilitySA))
		{
			errorMsg = "Account is prepaid and smart meter type ";
			logger.info(errorMsg);
			root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.STATUS_LBL, SUCCESS);
			  root.put(CmChkSmartMtrPrepaid_Gen.STRUCTURE.SA_ID, utilitySA);		
		}
		return root;

	}
	
	/**
	 * Returns the CMUSTYPE characteristic value with the latest effective date for the agreement,
	 * or null when it has none.
	 */
	public String getSaCharVal(String saId)
	{
		String usagesTypCharVal= null;
		
		PreparedStatement prestmnt = null;
		String query = "SELECT CHAR_VAL from CI_SA_CHAR WHERE SA_ID = :saId and CHAR_TYPE_CD ='CMUSTYPE' ORDER BY EFFDT DESC ";
		prestmnt = createPreparedStatement(query);
		prestmnt.bindString("saId", saId, "SA_ID");
		SQLResultRow sqlResultRow  =prestmnt.firstRow();
		  if(notNull(sqlResultRow))
			  usagesTypCharVal = sqlResultRow.getString("CHAR_VAL");
		 return usagesTypCharVal;
	}
	/**
	 * Returns the type code of a meter still installed (no removal time) at a service point of any
	 * agreement of the account, or null when none is found; the query has no ORDER BY, so with
	 * several meters the database's first row wins.
	 */
	public String getMtrTypeCd(String acctId)
	{					
		 String mtrTypeCd = null;
		 PreparedStatement preparedStatement = null;
		 StringBuilder sb = new StringBuilder();
		 sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		 sb.append(" SA.ACCT_ID = :acctId ");
		 sb.append("AND SA.SA_ID = SASP.SA_ID ");
		 sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		 sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		 sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		 sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow sqlResultRow  =preparedStatement.firstRow();
		  if(notNull(sqlResultRow))
		  {
			  mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
		  }
		  return mtrTypeCd;
	}
	/*** --------Method : Fetch Latest Bill Segment End Date method  ---------***/
	public BillSegment_Id fetchLastBsegEndDt(String saId) {
		// Returns the id, not the date, of the agreement's segment with the latest end date among
		// statuses 30, 40, 50 and 70, or null when no such segment exists.
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder hqlBuilder = new StringBuilder("");
		BillSegment_Id bsegStr = null; 
		hqlBuilder.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('30','40','50','70')");
		Query<QueryResultRow> query = createQuery(hqlBuilder.toString());
		query.bindId("saId", (StringId) new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		// -1 sorts descending so the latest end date comes first
		query.orderBy("bsegEndDate", -1);

		// firstRow runs once for the null test and again to read the id.
		if(!isNull(query.firstRow())) {
			BillSegment_Id bsegId = (BillSegment_Id) (query.firstRow()).getId("bsegId", BillSegment.class);
			bsegStr = bsegId;
		}
		return bsegStr;
	}
}
