/*
 * An enter-status algorithm that stops a case's electric service and saves meter-read details on
 * its service point. setCase must come before invoke. invoke takes the first active agreement with
 * service type "E" on the case's account and starts a customer-requested stop on it as of the
 * process date. For the first in-service meter point on that agreement, it then inserts three
 * CI_SP_CHAR rows holding the point's read cycle, route and route sequence, each effective on the
 * system date.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Set;

public class CmSaInitiateStopCase_Impl extends CmSaInitiateStopCase_Gen implements EnterStatusAlgorithmSpot{
	
	/**
	 * Set by setCase and read by invoke, so it is null until the case is passed in.
	 */
	ToDoCase toDoCase;
	Logger logger = LoggerFactory.getLogger(CmSaInitiateStopCase_Impl.class);

	/**
	 * All three transition getters return null, so this algorithm supplies no next status, no
	 * condition and no auto-transition flag.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		logger.info("Starting time is====" + getSystemDateTime().getTime());
		String said = null;
		String sevProceesId = null;
		ServiceAgreement serviceAgreement =null;
		ServiceAgreement utilitySA = null;
		// The case must carry an account, because the agreement is looked up through it.
		Account account = toDoCase.getAccountId().getEntity(); 
		// Retrieving Electric SA
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) account);
		 
		// The query lists every agreement on the account with no ordering. The loop keeps the
		// first one that matches, so when several qualify, the choice follows the order of the
		// list.
		Iterator<ServiceAgreement> saIterator = (Iterator<ServiceAgreement>)saQuery.list().iterator();
		while(saIterator.hasNext()){
			serviceAgreement = saIterator.next(); 
			//If SA is Electric type and Status Active ,set to utilitySA
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getStatus().isActive()){
				utilitySA = serviceAgreement;
				break;
			}
		}
		// Reports the message when the account has no active agreement of service type "E".
		if(isNull(utilitySA)){
			addError(MessageRepository.utilitySA_active("utilitySA"));
		}
		// The stop uses the process date, the agreement's own premise, a fixed description and the
		// customer-request stop reason.
		utilitySA.initiateStop(getProcessDateTime().getDate(), utilitySA.getPremiseId(), 
				"Requested By Customer", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.TRUE);
		logger.info("Intiated Stop ServiceAgreement : " + utilitySA +
				" on " + getProcessDateTime().getDate() +
				" By Customer");

		
		
		// Retrieving Meter SP

		Set<ServiceAgreementServicePoint> saspSet =utilitySA.getServicePoints().asSet();
		logger.info("saspSet time is====" + getSystemDateTime().getTime());
		Iterator<ServiceAgreementServicePoint> saspIterator = saspSet.iterator();
		ServiceAgreementServicePoint serviceAgreementServicePoint = null;
		while(saspIterator.hasNext()){
			serviceAgreementServicePoint = saspIterator.next();
			ServicePoint servicePoint= serviceAgreementServicePoint.getServicePoint();//retrieve SP from SASP
			//Only the first in-service metered SP gets its read cycle, route and sequence saved as characteristics
			if(servicePoint.getServicePointStatus().isInService()){
				if(servicePoint.getSpType().getServicePointSubType().isMeter())
				{
					logger.info("servicePoint time is====" + getSystemDateTime().getTime());
					
					// The three inserts differ only in the characteristic type code and the value
					// column. The read cycle goes into CHAR_VAL_FK1 as a key, while the route and
					// the sequence go into ADHOC_CHAR_VAL. Each statement binds the point id, the
					// value and the date, in that order.
					String query1 =" insert into CI_SP_CHAR ( SP_ID, CHAR_TYPE_CD,  CHAR_VAL_FK1,EFFDT)  values(  ?,"+ "  '"+ "CI_MRCYC',"+ "  ?,"+ "  TO_DATE(?,'yyyy-mm-dd'))";
					String query2 =" insert into CI_SP_CHAR ( SP_ID, CHAR_TYPE_CD,  ADHOC_CHAR_VAL,EFFDT)  values(  ?,"+ "  '"+ "CI_MRRTE',"+ "  ?,"+ "  TO_DATE(?,'yyyy-mm-dd'))";
					String query3 =" insert into CI_SP_CHAR ( SP_ID, CHAR_TYPE_CD,  ADHOC_CHAR_VAL,EFFDT)  values(  ?,"+ "  '"+ "ROUTESEQ',"+ "  ?,"+ "  TO_DATE(?,'yyyy-mm-dd'))";
					String spId = servicePoint.getId().getIdValue();
					// The index order matches queries: 0 is the cycle, 1 the route and 2 the
					// sequence. For example, cycle "MC01 ", route "R5" and sequence 120 are bound
					// as "MC01", "R5" and "120".
					String[] charValues = { servicePoint.getMeterReadCycleId().getIdValue().trim(),
							servicePoint.getMeterReadRoute().trim(),
							servicePoint.getMeterReadCycleRouteSequence().toString().trim() };
					// TO_DATE parses this string with the pattern 'yyyy-mm-dd', so the date's
					// string form has to follow that pattern.
					String effectiveDate = String.valueOf(getSystemDateTime().getDate());
					// The inserts run on the connection held by the current framework session
					// instead of a separate one.
					FrameworkSession session= (FrameworkSession) SessionHolder.getSession();
					logger.info("*** session " + session);
					Connection con = session.getConnection();
					logger.info("*** conn " + con);
					try { 
						String[] queries = { query1, query2, query3 };
						int [] updateCounts = new int[queries.length];
						//Executing each insert with bound values
						for (int i = 0; i < queries.length; i++) {
							// try-with-resources closes each statement after its insert, but the
							// session's connection is left open.
							try (PreparedStatement stmt = con.prepareStatement(queries[i])) {
								stmt.setString(1, spId);
								stmt.setString(2, charValues[i]);
								stmt.setString(3, effectiveDate);
								// Each slot records the row count that one insert reports.
								updateCounts[i] = stmt.executeUpdate();
							}
						}
						System.out.println("updateCounts---"+updateCounts);
					} catch (SQLException e) {
						// invoke declares no checked exceptions, so an SQLException is wrapped as
						// unchecked, which stops the rest of invoke.
						throw new RuntimeException(e);
					}
					logger.info("servicePoint time is====" + getSystemDateTime().getTime());
					break;
				}
			}
		}
		logger.info("End time is====" + getSystemDateTime().getTime());
	}

}
