/*
 * Answers one query call for an account by deciding whether it is a prepaid smart-meter account
 * and, if so, returning its service agreement, adjusted balance and last billed date. read
 * validates the ACCT_ID header, then computes the balance as the current account balance minus
 * tenders staged in the last five days. It then checks the account's installed meter type against
 * the feature-configured list and picks a service agreement. It sets SUCCESS only when that
 * agreement's latest CMUSTYPE characteristic is PREPAID. The helper query methods each return
 * null, or zero for the tender sum, when nothing matches, and read branches on those results in a
 * fixed order. When no service agreement is found under either status filter, the response carries
 * none of the status fields.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CmChkSmartMtrPrepaid extends CmChkSmartMtrPrepaid_Gen 
{

		private Logger logger=LoggerFactory.getLogger(CmChkSmartMtrPrepaid.class);
		public static final String FAIL = "F";
	    public static final String SUCCESS = "S";
	    CCBUtils ccbUtils = null;
	    DataElement root = null;
	    String utilitySA = null;
	    String acctIdParam = null;
	    /**
	     * Passed to getSAId as an extra condition on the alias CSA, so agreements with status 20
	     * or 50 are tried before those with 30 or 40.
	     */
	    private static final String sqQueryConActive = "and CSA.SA_STATUS_FLG in ('20','50') ";
	    private static final String sqQueryConStop = "and CSA.SA_STATUS_FLG in ('30', '40') ";
	    CMFeatureConfigurationValue_Impl featureConfigValue  = null;
	    /**
	     * Filled in read by splitting the feature option value on commas; the entries are not
	     * trimmed, so a space after a comma becomes part of that code.
	     */
	    String []  mtrTypeArry = null;
	    String errorMsg = null;
	    BigDecimal accountCurrentBalance = null;
	    Date lastBillDate = null;
	    /**
	     * Starts at zero and is replaced only when the adjusted balance is non-null.
	     */
	    Money accountBal = Money.ZERO;
	    

		@Override
		protected DataElement read(PageHeader header) throws ApplicationError
		{
			
			featureConfigValue = new CMFeatureConfigurationValue_Impl();
			logger.info("Read Method Invoked >>>>>> ");
			root = new DataElement();
			ccbUtils = new CCBUtils();
			// The account id arrives as the ACCT_ID header; null input ends the call with FAIL
			// before any lookup.
			acctIdParam =getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
			logger.info("ACCT  Id Param >>>> "+acctIdParam);
			Account_Id accountId = null;
			if(isNull(acctIdParam))
			{
				errorMsg = "Account id should not be empty";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			accountId = new Account_Id(acctIdParam);
			// An id that resolves to no account entity is reported as invalid instead of failing
			// later in the balance and agreement lookups.
			if(isNull(accountId.getEntity()))
			{
				errorMsg = "Invalid Account Id ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			CMAccountDue_Impl accdue = new CMAccountDue_Impl();
			accountCurrentBalance = accdue.getAccCurrBalance(accountId);
			
			BigDecimal tendrAmt = fetchLast5DayTenderAmount(accountId.getIdValue());
			logger.info("system date -5 day amount >>>> "+tendrAmt);
			
			logger.info("Amount to Sync >>>> "+accountCurrentBalance);

			// The reported amount nets out recently staged payments, e.g. a current balance of
			// 1200 with 200 staged in the five-day window gives 1000.
			accountCurrentBalance=accountCurrentBalance.subtract(tendrAmt);
			
			if(notNull(accountCurrentBalance))
				accountBal = new Money(accountCurrentBalance,new Currency_Id("INR"));
			mtrTypeArry = featureConfigValue.getOptionValue("SMTS_PREPAID","SM1").split(",");
			logger.info("Mtr Type value from feature config >>>>> "+mtrTypeArry);
			// Only one meter type code is checked, taken from the first row the meter query
			// returns.
			String mtrTypeCd = getMtrTypeCd(acctIdParam);
			logger.info("Mtr Type CD >>>>> "+mtrTypeCd);
			boolean isSmartMeter = false ;
			// Any case-insensitive match against a configured code marks a smart meter; a null
			// meter type code leaves the flag false, so the call fails as "Not Smart Meter".
			for(int loopMeterType=0; loopMeterType< mtrTypeArry.length ; loopMeterType++)
			{
				if(notNull(mtrTypeCd))
				{
					mtrTypeCd=mtrTypeCd.trim();
					if(mtrTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd))
						isSmartMeter = true ;				
				}
			}
			if(!isSmartMeter)
			{
				errorMsg = "Not Smart Meter";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			 utilitySA = ccbUtils.getSAId(accountId.getEntity(),sqQueryConActive);
			// isBlankOrNull also treats an empty id as missing, so the stopped-status filter is
			// tried in that case too.
			if(StringUtilities.isBlankOrNull(utilitySA))
			{
				utilitySA = ccbUtils.getSAId(accountId.getEntity(),sqQueryConStop);
			}
			if(notNull(utilitySA))
			{
				// The last billed date is the end date of the newest qualifying bill segment, or
				// the agreement start date when the agreement has no such segment.
				BillSegment_Id latestBillSegment_Id = fetchLastBsegEndDt(utilitySA);
				if(notNull(latestBillSegment_Id))
				{
					 lastBillDate = latestBillSegment_Id.getEntity().getEndDate();
				}
				else
				{
					lastBillDate = new ServiceAgreement_Id(utilitySA).getEntity().getStartDate();
				}
				String usagesTypeCharVal = getSaCharVal(utilitySA);
				// Only a trimmed, case-insensitive PREPAID value yields SUCCESS; a missing
				// characteristic falls into the FAIL branch.
				if(notNull(usagesTypeCharVal) && (usagesTypeCharVal.trim().equalsIgnoreCase("PREPAID")))			
				{
					errorMsg = "Account is prepaid and smart meter type ";
					logger.info(errorMsg);
					root.put(STRUCTURE.STATUS_LBL, SUCCESS);
					root.put(STRUCTURE.SA_ID, utilitySA);
					root.put(STRUCTURE.CUR_AMT, accountBal);
					root.put(STRUCTURE.END_DT, lastBillDate);
				}
				else
				{
					errorMsg = "Meter is not prepiad ";
					logger.info(errorMsg);
					root.put(STRUCTURE.STATUS_LBL, FAIL);
					root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				}
			}
			return root;
		}
		
		/**
		 * Returns the CMUSTYPE characteristic value with the latest effective date, since rows are
		 * sorted by EFFDT descending and only the first is read; null when the agreement has none.
		 */
		public String getSaCharVal (String saId)
		{	
			String usagesTypCharVal = null;
			PreparedStatement prestmnt = null;
			String query = "SELECT CHAR_VAL from CI_SA_CHAR WHERE SA_ID =:saId and CHAR_TYPE_CD ='CMUSTYPE' ORDER BY EFFDT DESC ";
			prestmnt = createPreparedStatement(query);
			prestmnt.bindString("saId", saId, "SA_ID");
			SQLResultRow sqlResultRow = prestmnt.firstRow();
			if(notNull(sqlResultRow))
			{
				usagesTypCharVal = sqlResultRow.getString("CHAR_VAL");
			}
			return usagesTypCharVal;
		}
		
		/**
		 * Joins the account's agreements through their service points and meter history to the
		 * meter, keeping only meters with no removal time. It returns the type code of the first
		 * row, or null when no meter is installed; no ORDER BY is given.
		 */
		public String getMtrTypeCd (String acctId)
		{		
			String mtrTypeCd = null;
			PreparedStatement preparedStatement = null;
			StringBuilder sb = new StringBuilder();
			sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
			sb.append(" SA.ACCT_ID =:acctId ");
			sb.append("AND SA.SA_ID = SASP.SA_ID ");
			sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
			sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
			sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
			sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
			
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");

			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			if(notNull(sqlResultRow))
			{
				mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
			}
			return	mtrTypeCd;
		}
		
		
		/**
		 * Returns the id of the bill segment with the latest end date among the agreement's
		 * segments in statuses 30, 40, 50 or 70, or null when there is none.
		 */
		public BillSegment_Id fetchLastBsegEndDt(String saId)
		{
			logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
			StringBuilder bsegQuery =new StringBuilder("");
			BillSegment_Id bsegStr = null;
			
			bsegQuery.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('30','40','50','70')");
			Query<QueryResultRow> query = createQuery(bsegQuery.toString());
			query.bindId("saId", new ServiceAgreement_Id(saId));
			query.addResult("bsegEndDate", "bseg.endDate");
			query.addResult("bsegId", "bseg.id");
			// latest end date first
			query.orderBy("bsegEndDate", -1);
		
			if(!isNull(query.firstRow()))
			{
				BillSegment_Id bsegId=query.firstRow().getId("bsegId",BillSegment.class);
			 bsegStr=bsegId;											
			}
			return bsegStr;
		}	
		
		/**
		 * Sums TENDER_AMT from staged tenders with status flag 10 whose cust_id equals the account
		 * id and whose accounting date lies between five days ago and today, both inclusive.
		 * Because of nvl and the aggregate, the query yields one row with 0 when nothing matches.
		 */
		public BigDecimal fetchLast5DayTenderAmount(String acctIdVal)
		{
			logger.info("***--- Start of fetchLast5DayTenderAmount Function ---***");
			StringBuilder queryString = new StringBuilder();
			queryString.append(" SELECT  nvl(sum(TENDER_AMT),0) TENDERAMT FROM CI_PAY_TNDR_ST Where PAY_TND_STG_ST_FLG = '10' ");
			queryString.append(" and cust_id = :custId ");
			queryString.append(" and ACCOUNTING_DT >= "+":fromDate and ACCOUNTING_DT <= "+":toDate "); 
			
			PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
			preparedStatement.bindString("custId", acctIdVal, "CUST_ID");
			// The upper bound uses the framework system date, while the lower bound comes from the
			// JVM calendar in day5PrivousDate.
			preparedStatement.bindDate("toDate",  getSystemDateTime().getDate());
			preparedStatement.bindDate("fromDate", day5PrivousDate());
			
			logger.info("final query is >>> "+preparedStatement);
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			BigDecimal tnderAmt = sqlResultRow.getBigDecimal("TENDERAMT");
			logger.info("final tender amount is "+tnderAmt);
			return tnderAmt;
		}
		
		/**
		 * Returns today minus five calendar days, e.g. the 10th gives the 5th, by formatting the
		 * Calendar value as yyyy-MM-dd and reparsing it into the framework Date type. It returns
		 * null if the parse throws.
		 */
		public Date day5PrivousDate() {
			Date date = null;
	      Calendar c = Calendar.getInstance(); 
	      c.add(Calendar.DATE, -5);
	      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	       
	      String dateVal = df.format(c.getTime());  
	      logger.info("system date - 5 day "+dateVal);
	      try
	      {
	    	  DateFormat formatter = new DateFormat("yyyy-MM-dd");
	    	  date = formatter.parseDate(dateVal);
	      }
	      catch(Exception e)
	      {
	    	  
	      }
	      logger.info("final date after conversion is "+date);
	      return date;
	    }
		
	}
