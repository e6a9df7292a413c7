/*
 * Validates whether a bill revision of the requested type may be raised for an account, reporting
 * problems through addError and returning an empty element. read stores the header's account id
 * and revision type in fields that the helpers share, so it must run before them. It first checks
 * the account's newest master service agreement, whatever its status, against the type. For BR2,
 * BR3 and BR4 it then also checks the latest UIPDCO field activity at a service point of the
 * newest active, pending stop or stopped master agreement. The two lookups can pick different
 * agreements when the newest agreement has another status.
 */
package com.norritec.cm.domain.br.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCheckFAStatus extends CmCheckFAStatus_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CmCheckFAStatus.class);
	private static final String ACCT_ID = null;
	/**
	 * Set by read and used by the helper methods; these fields hold the request's account and bill
	 * revision type.
	 */
	String acctId = null;
	BrTypeFlagLookup brTypeFlg = null;
	Account_Id entActId = null;
	/**
	 * Created empty for each request and returned unchanged; nothing is added to it.
	 */
	DataElement rootElement;
	
	/**
	 * Overwritten with the SERVICE_TYPE_CD id by each master agreement lookup.
	 */
	private ServiceType_Id serviceTypeId;
	private static final String SERVICE_TYPE_CD = "E";
	

	@Override
	@SuppressWarnings({ "rawtypes" })
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		logger.info(header.toString());
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		brTypeFlg = (BrTypeFlagLookup)getInputHeader().get(STRUCTURE.HEADER.BR_TYPE_FLG);
		entActId = new Account_Id(acctId); 
		System.out.println("&&&&&&&&&&&& brTypeFlg.trimmedValue()&&&&&&&&&& : "+brTypeFlg.trimmedValue());
		if (acctId != null)	{
			checkForAllowBRConditions();
			// BR1 and BR5 stop after the agreement status checks; only BR2, BR3 and BR4 also need
			// the field activity check.
			if(brTypeFlg.trimmedValue().equals("BR2") || brTypeFlg.trimmedValue().equals("BR3") || brTypeFlg.trimmedValue().equals("BR4")){
				checkFAStatus();
			}			
		}
		return rootElement;
	}
	
	/**
	 * Validates the master SA status against the requested bill revision type.
	 */
	private void checkForAllowBRConditions(){
		// An account with any agreement whose type code starts with P is exempt from the
		// closed-agreement error below.
		boolean PDSAstatusexists = checkIfPDSAExists(acctId);
		ServiceAgreement_Id masterSaId = null;
		masterSaId = getMasterSaWithNoStatusFilter(entActId.getEntity());
		// Example: newest master agreement closed, no agreement of a P type, revision type BR1
		// gives masterSaClosed; the same case with type BR5 gives no error here.
		if(notNull(masterSaId) && masterSaId.getEntity().getStatus().isClosed() && !PDSAstatusexists && !brTypeFlg.trimmedValue().equals("BR5")){ 
			addError(MessageRepository.masterSaClosed()); 
		}
		if(notNull(brTypeFlg)){
			if(notNull(masterSaId))
				System.out.println("&&&&&&&&&&& masterSaId status &&&&&&&&&&&&&&: "+masterSaId.getEntity().getStatus().getLookupValue().fetchLanguageDescription());
			// BR1 and BR5 reject an incomplete, pending start or canceled master agreement; other
			// statuses pass this check.
			if((brTypeFlg.trimmedValue().equals("BR1")||brTypeFlg.trimmedValue().equals("BR5")) && notNull(masterSaId) && (masterSaId.getEntity().getStatus().isIncomplete() || masterSaId.getEntity().getStatus().isPendingStart() || masterSaId.getEntity().getStatus().isCanceled()) )
				addError(MessageRepository.masterSaStatusNotValid(masterSaId.getEntity().getStatus().getLookupValue().fetchLanguageDescription()));
			if((brTypeFlg.trimmedValue().equals("BR2")||brTypeFlg.trimmedValue().equals("BR3")||brTypeFlg.trimmedValue().equals("BR4")) && notNull(masterSaId)){
				// For BR2 to BR4 these seven statuses are rejected, which leaves active as the
				// only accepted status among those tested here.
				if(masterSaId.getEntity().getStatus().isStopped() || masterSaId.getEntity().getStatus().isPendingStop() ||
						masterSaId.getEntity().getStatus().isPendingStart() || masterSaId.getEntity().getStatus().isReactivated() ||
						masterSaId.getEntity().getStatus().isClosed() || masterSaId.getEntity().getStatus().isCanceled() || 
						masterSaId.getEntity().getStatus().isIncomplete()){
					addError(MessageRepository.masterSaStatusNotValid(masterSaId.getEntity().getStatus().getLookupValue().fetchLanguageDescription()));
				}
				// An active agreement also needs at least one completed regular bill with a
				// segment on it, as found by isBillExists.
				if( masterSaId.getEntity().getStatus().isActive() && !isBillExists(entActId,masterSaId))	{
					addError(MessageRepository.noCompleteBillExists());
				}
			}
		}
	}

	/**
	 * Raises an error when the latest UIPDCO field activity of the master SA's service point is still open.
	 */
	private void checkFAStatus() {

			// Field activity type code that the latest activity at the service point is matched
			// against.
			FieldActivityType_Id faType = new FieldActivityType_Id("UIPDCO");			
			ServiceAgreement_Id masterSaId = getMasterServiceAgreement(entActId.getEntity());			
			// A null result here means the account has no master agreement that is active, pending
			// stop or stopped.
			if (isNull(masterSaId)) addError(MessageRepository.requiredValues(" Master SA "));		

			// Only one service point is used: whichever one the set's iterator returns first; with
			// none, utilitySP stays null.
			Set set = masterSaId.getEntity().getServicePoints().asSet();
			Iterator iterator = set.iterator();		
			ServicePoint servicePoint = null;
			ServicePoint utilitySP = null;
			ServiceAgreementServicePoint sasp = null;
			FieldActivityType_Id faType_Id = null;
			if (iterator.hasNext()){
				sasp = (ServiceAgreementServicePoint) iterator.next();
				servicePoint = sasp.getServicePoint();
				utilitySP = servicePoint;	
			}
		
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuff.append(" from FieldActivity fa ");
			qryBuff.append(" where fa.servicePoint=:servicePoint ");	
			qryBuff.append(" and fa.fieldActivityType=:fieldActivityType ");
			Query query = createQuery(qryBuff.toString());
			query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP);
			query.bindEntity("fieldActivityType", (SimpleKeyedBusinessEntity) faType.getEntity());								
			query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
			query.addResult("id", "fa.id");
			// Descending schedule start, so firstRow is the most recently scheduled UIPDCO
			// activity at that service point.
			query.orderBy("scheduleDateTimeStart", -1);
			QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();
			FieldActivity fa = null;
			FieldActivity_Id faId = null;
			if(!isNull(queryResultRow)){		
				faId = (FieldActivity_Id) queryResultRow.get("id");
			}
			// Example: a latest activity in any status other than completed or canceled raises
			// uipdcoFAPending with its id; when no activity is found, nothing is raised.
			if (notNull(faId) && (!faId.getEntity().getFieldActivityStatus().isCompleted()) &&  !faId.getEntity().getFieldActivityStatus().isCanceled()){
				logger.info("test");
				addError(MessageRepository.uipdcoFAPending(faId.getIdValue()));				

			}
	}
	

	/**
	 * @param acct
	 * @return
	 */
	public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
		// Returns the non-sub agreement of SERVICE_TYPE_CD on the account that has the latest
		// start date among active, pending stop and stopped agreements, or null when none matches.
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***"+getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:saStatus1,:saStatus2,:saStatus3) ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", (StringId) acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("saStatus3", ServiceAgreementStatusLookup.constants.STOPPED);		
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		qry.orderBy("startDate", -1);
		QueryResultRow row = qry.firstRow();
		if(!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");			
		}
		logger.info("*** End TimeStamp- getMasterServiceAgreement()***"+getSystemDateTime().getTime());
		return masterElectricSA;
	}
	
	/**
	 * @param acct
	 * @return
	 */
	public ServiceAgreement_Id getMasterSaWithNoStatusFilter(Account acct) {
		// Same query as getMasterServiceAgreement without the status filter, so a closed, canceled
		// or incomplete agreement is returned if it started last.
		logger.info("*** Start TimeStamp- getMasterSaWithNoStatusFilter()***"+getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", (StringId) acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		qry.orderBy("startDate", -1);
		QueryResultRow row = qry.firstRow();
		if(!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");			
		}
		logger.info("*** End TimeStamp- getMasterSaWithNoStatusFilter()***"+getSystemDateTime().getTime());
		return masterElectricSA;
	}

	/**
	 * Counts the agreements on the account whose type code starts with P and returns true for a
	 * count above zero; no result row leaves it false.
	 */
	private boolean checkIfPDSAExists(String acctId) {

		logger.info("*** Inside- checkIfPDSAExists() ***");
		boolean PDSAexists = false;
		PreparedStatement getPDSAStatusCnt = null;
		
		getPDSAStatusCnt = createPreparedStatement(
				"select count(*) as PDSASTATUSCNT from ci_sa_type satype,ci_Sa sa  where  sa.acct_id= :acctId " +
				" and    satype.sa_type_cd=sa.sa_type_cd and sa.sa_type_cd like 'P%' ");
		getPDSAStatusCnt.bindString("acctId", acctId,"ACCT_ID");
		SQLResultRow getPDSAStatusCntResult = getPDSAStatusCnt.firstRow();
		if (getPDSAStatusCntResult != null) {
			logger.info("inside getBrStatusCntResult");
			BigDecimal cnt = getPDSAStatusCntResult.getBigDecimal("PDSASTATUSCNT");
			if (cnt.intValue() > 0) {
				PDSAexists = true;
			} else {
				PDSAexists = false;
			}
		}
		// Closed before returning so that the statement is not left open.
		getPDSAStatusCnt.close();
		logger.info("*** Method end- checkIfPendingBrExists() ");		
		return PDSAexists;
	}

	/**
	 * @param accountId
	 * @param masterServiceAggrement
	 * @return isBillExists
	 */
	private boolean isBillExists(Account_Id accountId, ServiceAgreement_Id masterServiceAggrement) {
		// True when the account has at least one completed bill with a segment on the given
		// agreement whose status flag is 50, that is not a closing segment, and that has no
		// off-cycle generator id.
		boolean isBillExists = false;
		PreparedStatement getBills = null;
		
		getBills = createPreparedStatement(
				"select distinct bill.bill_id, bill.acct_id, bill.bill_dt, bill.complete_dttm, bseg.sa_id  "+
				"from ci_bill bill, ci_bseg bseg "+
				" where  bill.acct_id= :acctId  " +
				"and bseg.sa_id = :masterSaId and bill.bill_stat_flg ='C' "+ 
				" and bseg.bill_id = bill.bill_id  "+
				 "and bseg.bseg_stat_flg='50' and bseg.closing_bseg_sw = 'N' and trim(bill.offcyc_bgen_id) is null "+
				" order by bill.bill_dt DESC");

		getBills.bindString("acctId", acctId,"ACCT_ID");
		getBills.bindString("masterSaId", masterServiceAggrement.getIdValue(),"SA_ID");

		@SuppressWarnings("rawtypes")
		List getBillsList = getBills.list();
		getBills.close();
		if(getBillsList.size() > 0) {
			isBillExists= true;
		}
		return isBillExists;
	}

}
