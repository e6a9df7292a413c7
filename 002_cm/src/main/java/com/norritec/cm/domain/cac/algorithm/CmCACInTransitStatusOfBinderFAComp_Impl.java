/*
 * Checks a field activity's completion against the binder state of its account's bill cycle, and
 * adds an error to block completion when the check fails. invoke walks from the field activity to
 * its service point, then to the first linked service agreement's account, then to that account's
 * bill cycle. It then reads the cycle's latest binder status, its binder type and its latest
 * binder start time, and chooses one of two checks by binder type. isRecentBillExist and
 * isErrStsEAcct serve the AMR, MDM and EBILL branch.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCACInTransitStatusOfBinderFAComp_Impl
	extends
		CmCACInTransitStatusOfBinderFAComp_Gen
	implements
		FieldActivityTypeFaCompletionAlgorithmSpot {
		
		  public static Logger logger = LoggerFactory.getLogger(CmCACInTransitStatusOfBinderFAComp_Impl.class);

		  /**
		   * @param fieldActivity the fieldActivity to set
		   */
		  public  void setFieldActivity(FieldActivity fieldActivity) {
		  	this.fieldActivity = fieldActivity;
		  }

		/**
		 * Must be set through setFieldActivity before invoke, which dereferences it without a null
		 * check. invoke assigns the fields below only as it reaches each step, so values from an
		 * earlier call can remain when a later call stops early.
		 */
		FieldActivity fieldActivity;
		  ServicePoint servicePoint;
		  Account account;
		  BillCycle_Id billCycle_Id;
		  ServiceAgreement serviceagreement;
		  Boolean binderStatuslookupRes;
		public void invoke() {
			boolean status=true;
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		 	servicePoint= fieldActivity.getServicePoint();
		 	CmCommonUtilsPreAdt binderStatusLookUp= new CmCommonUtilsPreAdt();
		 	// Each missing link ends invoke with no error, so completion is not blocked: no
		 	// service point, no service agreement, or no bill cycle.
		 	if(notNull(servicePoint)){
		 		// Selects service agreements attached to the field activity's service point. The
		 		// FieldActivity join repeats the service point match, so both binds must refer to
		 		// the same activity and point.
		 		Query<ServiceAgreement> saQry=createQuery("from ServiceAgreement sa where sa.id in (select sasp.serviceAgreement.id "+
		 		    	" from ServiceAgreementServicePoint sasp, FieldActivity fa "+
		 		    	" where sasp.servicePoint=fa.servicePoint"+
		 				" and fa.id=:fieldActivity "+
		 				" and sasp.servicePoint=:servicePoint) ");
		 		saQry.bindId("fieldActivity",(StringId) fieldActivity.getId());
		 		saQry.bindId("servicePoint",(StringId) servicePoint.getId());
		 		// Only the first matching agreement is used. With no orderBy, which account gets
		 		// checked when a point has several agreements depends on the query's row order.
		 		if(notNull(saQry.firstRow())){
		 			ServiceAgreement serviceagreement=saQry.firstRow();
		 			if(notNull(serviceagreement)){
		 			account=serviceagreement.getAccount();
		 			logger.info("Acct_ID = "+account);
		 			billCycle_Id=account.getBillCycleId();
		 			logger.info("billCycle_ID= "+billCycle_Id);
		 			if(notNull(billCycle_Id)){
		 			// This result gates all checks below; only a true value can lead to an error.
		 			binderStatuslookupRes=binderStatusLookUp.getLatestBinderStat(billCycle_Id);
		 			logger.info("binderStatuslookupRes= "+binderStatuslookupRes);
		 			   
		 			    
		 			    // Binder details are keyed by the bill cycle id itself. A missing row or a
		 			    // null type yields an empty binderType, which falls into the
		 			    // non-AMR/MDM/EBILL branch.
		 			    Query<CmBinderDetail> getBinderType=createQuery("from CmBinderDetail bdetail where bdetail.id =:Id");
		 			    getBinderType.bindId("Id",(StringId)billCycle_Id);
		 			    CmBinderDetail binderDetail =getBinderType.firstRow();
		 			    String binderType =(isNull(binderDetail) || isNull(binderDetail.getBinderType())) ? "" : binderDetail.getBinderType().trim();
		 			    logger.info("BINDER TYPE = "+binderType);
		 			    
		 			   PreparedStatement getBinderInitDttm = null;
		 			      DateTime binderinitdt=null;
		 				  // Fetches the CM_CHK_PRADT rows whose BINDER_INIT_DTTM equals the latest
		 				  // one for this bill cycle, and keeps only the first row's time. With no
		 				  // rows, binderinitdt stays null and is passed on as is.
		 				  getBinderInitDttm = createPreparedStatement(
							"SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM " +
							"FROM CM_CHK_PRADT PRADT " + 
							"WHERE  PRADT.BINDER_INIT_DTTM= " +
							 "(SELECT MAX(PRADT.BINDER_INIT_DTTM )  " +
							 "FROM CM_CHK_PRADT PRADT  " + 
							 "WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD) " + 
							" AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
				      getBinderInitDttm.bindId("BILL_CYC_CD", (StringId)billCycle_Id);
				      SQLResultRow getBinderResult = getBinderInitDttm.firstRow();
				      if(getBinderResult!=null){
						binderinitdt =getBinderResult.getDateTime("BINDER_INIT_DTTM");
						logger.info("BINDER INIT DTTM ="+binderinitdt);
				        } 
						if(binderStatuslookupRes.toString().equalsIgnoreCase("true")){
						    	// AMR, MDM and EBILL binders need a frozen bill created since the binder was initiated
						    	if(binderType.equalsIgnoreCase("AMR") || binderType.equalsIgnoreCase("MDM") || binderType.equalsIgnoreCase("EBILL")){
							     	// A qualifying bill created at or after the binder start
							     	// passes. For example, with the binder started at 09:00, a
							     	// bill created at 09:30 passes and one created at 08:59 does
							     	// not.
							     	status=isRecentBillExist(account,binderinitdt);
									if(!status){
										// An EBILL account whose latest e-bill extract carries
										// status E is let through with only a log line instead of
										// an error.
										if(binderType.equalsIgnoreCase("EBILL") && isErrStsEAcct(account)){
		    								logger.info("going through EBill with E sts");
		    							}else{
		    							logger.info("******* Error********");
		    							addError(MessageRepository.inTransitStatusOfBinder());
		    							}
									 }
						    	}else{
						    		// All other binder types, including an empty one, are decided
						    		// by checkIfBinderStatusSBM from the trimmed account id string
						    		// and the binder type.
						    		status=commomBusinessComp.checkIfBinderStatusSBM(account.getId().getIdValue().toString().trim(),binderType);
									if(!status){
										addError(MessageRepository.inTransitStatusOfBinder());
									}else{status=true;}
						    	}
						     }
		 			    
		 	   		}
		 			}
		 		}
		 	} 	
		}
		/**
		 * Returns true when the account has at least one bill that meets all of these: status
		 * COMPLETE, no off-cycle bill generator, creation time at or after dttm, and a FROZEN
		 * segment. A bill with several frozen segments yields several joined rows, but only the
		 * existence of a first row matters.
		 */
		public Boolean isRecentBillExist(Account acct, DateTime dttm)
	    {
			logger.info("isRecentBillExist(acct,dttm)");
	        Bill_Id latestBill = null;
	        BillSegment_Id latestBsegId= null;
	        Boolean flag=false;
	        Query<QueryResultRow> getLatestBillId = createQuery(
            "FROM Bill bill, BillSegment bseg "
            		+ "where bill.account= :acct AND bill.billStatus = :status"
            		+ " AND bill.offCycleBillGeneratorId=:blankOffCycleGenId"
            		+" AND bseg.billId = bill.id"
            		+" AND bill.creationDateTime >=:Date"
            		+" AND bseg.billSegmentStatus = :bsegStatus ");
            getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity)acct);
            getLatestBillId.bindDateTime("Date", dttm);
            getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
            getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
            getLatestBillId.addResult("billid","bill.id");
            getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
            // Binding the NULL generator id restricts matches to bills not produced by an
            // off-cycle bill generator.
            getLatestBillId.bindId("blankOffCycleGenId",(StringId) OffCycleBillGenerator_Id.NULL);
            getLatestBillId.orderBy("creationDateTime",-1);
            // The result columns and newest-first order do not change the outcome, since only the
            // presence of a first row is tested.
            if(!isNull(getLatestBillId.firstRow())){
	        	flag= true;
	        }
	        logger.info("isRecentBillExist = "+flag);
	        return flag;
	  }
	    
		/**
		 * Returns true only when the account's most recent e-bill extract row, by
		 * creationDateTime, has statusFlag E in either case. No rows, or any other flag, gives
		 * false.
		 */
		public Boolean isErrStsEAcct(Account acct){
			logger.info("isErrStsEAcct");
			QueryResultRow row = null;
			Boolean flag=false;
	        Query<QueryResultRow> getLatestBillId = createQuery(
            "FROM CmEbillExtr ebillextr "+
            	"where ebillextr.accountId= :acct ");
            getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity)acct);
            getLatestBillId.addResult("statusFlag","ebillextr.statusFlag");
            getLatestBillId.addResult("creationDateTime", "ebillextr.creationDateTime");
            // Descending order puts the newest extract row first, so an E on any older row is
            // ignored.
            getLatestBillId.orderBy("creationDateTime",-1);
            row = getLatestBillId.firstRow();
            if(!isNull(row)){
	        	if("E".equalsIgnoreCase(row.getString("statusFlag")))
	        		flag= true;
	        }
	        logger.info("isErrStsEAcct = "+flag);
	        return flag;
	  }
}
