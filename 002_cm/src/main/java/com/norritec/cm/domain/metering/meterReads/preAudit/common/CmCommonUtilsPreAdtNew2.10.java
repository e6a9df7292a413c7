package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class  CmCommonUtilsPreAdtNew2 extends GenericBusinessObject  {

    private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdtNew2.class);
    
    /**
     * Returns the newest master SA of service type "E" on the account, or null when there is none.
     * A null or empty status list leaves the status unfiltered.
     */
    public ServiceAgreement_Id getLatestEligibleSA(Account_Id acctId ,List<ServiceAgreementStatusLookup>lSAs) {

		logger.info("------ Getting eligible Service Agreement for this account via getLatestStopEligibleSA() method--------");
		String saStr = null;

		if (notNull(lSAs)) {
			saStr = splitSAListToStringSA(lSAs);
		}
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// Only a non-blank code list adds the "in" clause, because "in ()" is not valid SQL.
		if(!isBlankOrNull(saStr)){
			qryBuff.append(" and sa.status in (").append(saStr).append(")");
		}
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
        qry.bindId("act_Id", acctId);

        qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
        
		 // Newest start date comes first, so the first match in the loop is the latest eligible
		 // SA.
		 qry.orderBy("startDttm", -1);
		  List<QueryResultRow> saList = qry.list();
	       logger.info("*** sa List size ***"  + saList.size() + "Accont Id*****" );
	       ServiceAgreement_Id saId = null;
		   ServiceAgreement_Id eligibleSaId = null;
		   QueryResultRow qRow=null;
		
	           if(saList.size() > 0){
	               Iterator<QueryResultRow> saIterater = saList.iterator();
                
	               while(saIterater.hasNext()){
	            	   qRow = saIterater.next();
	                   saId = (ServiceAgreement_Id)qRow.get("saId");
	               // first master SA of service type "E", newest start date first
	                if("E".equals(((ServiceAgreement)  saId.getEntity()).getServiceAgreementType().getServiceType().getId().getIdValue().trim()) && isMasterServiceAgreement(saId)){
	                       // Stop at the first match, since later rows have older start dates.
	                       eligibleSaId = saId ;
	                       break;
	                   }
	               }
	           }
		
		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaId  + "Accont Id*****" + acctId );

		return eligibleSaId;
	}

	/**
	 * get the list of eligible SA's
	 */
	public List<ServiceAgreement_Id> getLatestEligibleSAList(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {

		logger.info("------ Getting eligible Service Agreement List for this account via getLatestEligibleSAList() method--------");

		String saStr = null;
		if (notNull(lSAs)) {
			saStr = splitSAListToStringSA(lSAs);
		}
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		if (!isBlankOrNull(saStr))
			qryBuff.append(" and sa.status in (").append(saStr).append(")");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");

		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId = null;
		List<ServiceAgreement_Id> eligibleSaIdList = new ArrayList<ServiceAgreement_Id>();	
		QueryResultRow qRow=null;
	
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();

			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				// keep master SAs of service type "E"
				if ("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId().getIdValue().trim()) && isMasterServiceAgreement(saId)) {
					eligibleSaIdList.add(saId);
				}
			}
		}
		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaIdList + "Accont Id*****" + acctId);
		return eligibleSaIdList;
	}
	
	/**
	 * Turns statuses into a quoted code list for an SQL "in" clause, e.g. active and stopped give
	 * "'20','40'". A null-free but empty list, or statuses that match none of the checks, give "",
	 * which callers treat as no status filter. Repeated statuses repeat their codes.
	 */
	public String splitSAListToStringSA(List<ServiceAgreementStatusLookup> lSAs ){
		StringBuilder strSa = new StringBuilder();
		for(ServiceAgreementStatusLookup sa : lSAs){
			if(sa.isActive())			
				strSa.append("'20',");
			if(sa.isStopped())
				strSa.append("'40',");
			if(sa.isPendingStart())
				strSa.append("'10',");
			if(sa.isPendingStop())
				strSa.append("'30',");
			if(sa.isClosed())
				strSa.append("'60',");
			if(sa.isReactivated())
				strSa.append("'50',");
			if(sa.isIncomplete())
				strSa.append("'05',");
		}
		//remove last character i.e ','
	    String saStr = strSa.length() > 0 ? strSa.substring(0, strSa.length()-1) : "";
	  
	    logger.debug("Method @covertListToStringArray : sa's"+saStr);
	    return saStr;
		
}
	/**
	 * Returns the completed bill that holds a closing bill segment for this SA, or null when there
	 * is none.
	 */
	public Bill_Id fetchFinalBill(ServiceAgreement_Id saId){
		Bill_Id billId = null;
		
		Query<QueryResultRow>  bsQuery=createQuery(
				" from Bill bill " +
				" where bill.id in (select bs.billId from BillSegment bs "+
				" where bs.serviceAgreement=:saId "+
				" and bs.isClosingBillSegment=:closingBS ) " +
				"and bill.billStatus=:billStatus");
		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS",Bool.TRUE);
		bsQuery.bindEntity("saId", (ServiceAgreement)saId.getEntity());
		bsQuery.addResult("id", "bill.id");
		bsQuery.addResult("billDate","bill.billDate");
		// Bill date descending makes the first row the most recent such bill.
		bsQuery.orderBy("billDate",-1);
		if(bsQuery.listSize()==0)
			return null;
		else if(bsQuery.listSize()>0) {
			QueryResultRow bQuery=bsQuery.firstRow();
			billId = bQuery.getId("id", Bill.class);
		}
		return billId;
	}

	/**
	 * Multiplies the service point's installation constant by the register constant, e.g. 2 × 10
	 * gives 20. Returns zero when no meter history row links this meter configuration to the
	 * service point.
	 */
	private BigDecimal getMultiplyingFactor(ServicePoint sp, Register register) {
		logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() (Start):" + getSystemDateTime().getTime());
		BigDecimal multiplyFactor = BigDecimal.ZERO;
		BigDecimal installationConstat = BigDecimal.ZERO;
		BigDecimal registerConstant = BigDecimal.ZERO;
		
		//To fetch Instalation consant
		StringBuilder getMFQueryStr = new StringBuilder();		
		getMFQueryStr.append(" FROM ServicePointMeterHistory spm ");	             
		getMFQueryStr.append(" where spm.meterConfiguration=:mtrConfigId ");
		getMFQueryStr.append(" AND spm.servicePoint =:spId ");
								
		Query getMF = createQuery(getMFQueryStr.toString());
		getMF.bindId("mtrConfigId", register.getMeterConfiguration().getId());  
		getMF.bindId("spId", sp.getId()); 
		getMF.addResult("installConst", "spm.installationConstant");
				
	     //Execution of the Query       		
		if(getMF.listSize()!=0){
			registerConstant = register.getRegisterConstant();
			// When several history rows match, only the first row is used.
			installationConstat = (BigDecimal)getMF.firstRow();
			logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() installationConstat:" + installationConstat);
			logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() registerConstant:" + registerConstant);
			multiplyFactor = installationConstat.multiply(registerConstant);
		}
		
		logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() (End):" + getSystemDateTime().getTime());
		return multiplyFactor;

	}
}
