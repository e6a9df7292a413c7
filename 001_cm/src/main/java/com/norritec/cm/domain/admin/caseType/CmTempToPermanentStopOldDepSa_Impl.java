/*
 * Moves metering from an old service agreement to a new one when a case leaves a status, then
 * stops the old agreement and the account's deposit agreement. invoke reads both agreement ids
 * from the case characteristics named by the soft parameters and picks a service point of the old
 * agreement. It requires that the point has no pending meter-read field activity, takes its
 * completed one, and uses that activity's meter read to end the old service point link. In status
 * FA-STOPSA, the same read also starts the new link. The fields fa and meterRead are set midway
 * through invoke and read by later steps, including the deposit stop, and setCase must run before
 * invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmTempToPermanentStopOldDepSa_Impl extends CmTempToPermanentStopOldDepSa_Gen implements ExitStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	ServiceAgreement oldUtilitySA = null;
	ServiceAgreement newUtilitySA = null;
	String newSAId = null;
	String oldSAId = null;
	MeterRead meterRead = null;
	Bool isUnMeteredtoMetered = Bool.FALSE;
	private CCBUtils ccbUtils = new CCBUtils();
	FieldActivity fa = null;

	Logger logger = LoggerFactory.getLogger(CmTempToPermanentStopOldDepSa_Impl.class);

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus arg0) {
	}

	/**
	 * Reads the new and old SA from the case characteristics, sets the meter read of the
	 * latest completed meter read FA on the SA service points, stops the old SA and stops
	 * the deposit SA with the FA completion date.
	 */
	@Override
	public void invoke()
	{

		logger.info("start of the code>>>>");

		// Each characteristic whose type id matches a soft parameter's characteristic type
		// (trimmed, case ignored) sets the matching id. When several characteristics match, the
		// last one read wins.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getNewSACharTypeName().getId().getIdValue().trim())) {
				newSAId = caseChar.getCharacteristicValueForeignKey1().trim();
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getOldSACharTypeName().getId().getIdValue().trim())) {
				oldSAId = caseChar.getCharacteristicValueForeignKey1().trim();
			}
		}

		oldUtilitySA = new ServiceAgreement_Id(this.oldSAId).getEntity();
		newUtilitySA = new ServiceAgreement_Id(this.newSAId).getEntity();

		logger.info("new Utility SA" + oldUtilitySA);
		logger.info("Old Utility SA" + newUtilitySA);
		Set<ServiceAgreementServicePoint> set = oldUtilitySA.getServicePoints().asSet();

		Iterator itr = set.iterator();
		ServiceAgreementServicePoint sasp = null;
		ServicePoint sp = null;
		ServicePoint spObj =null;
		FieldActivityType_Id faType_Id=null;
		// The loop stops at the first service point that is in service or whose status field value
		// is "C". This leaves sasp on that point's link, which is the link ended later.
		while (itr.hasNext()) {
			sasp = (ServiceAgreementServicePoint) itr.next();
			sp = sasp.getServicePoint();

			if (sp.getServicePointStatus().isInService()
					|| sp.getId().getEntity().getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equals("C"))
			{
				spObj = sp;
				break;
			}
		}

		String sql = "from FieldActivity fa where fa.servicePoint=:servicePoint"+
		" and fa.fieldActivityType in ('MREAD','MREAD4')"+
		"and fa.fieldActivityStatus=:fieldActivityStatus ";
			// Any pending MREAD or MREAD4 field activity on the chosen point reports a pending-FA
			// error.
			Query query = createQuery(sql);
			query.bindEntity("servicePoint", spObj);

			query.bindLookup("fieldActivityStatus",
					FieldActivityStatusLookup.constants.PENDING);

			QueryIterator queryIterator = query.iterate();
			if (queryIterator.hasNext()) {

				queryIterator.close();
				addError(MessageRepository.pending_fa("MR FA pending"));
			}


			sql = "from FieldActivity fa where fa.servicePoint=:servicePoint"+
			" and fa.fieldActivityType in ('MREAD','MREAD4')"+
			"and fa.fieldActivityStatus=:fieldActivityStatus ";
			// Completed meter-read activities are ordered by schedule start with direction -1. The
			// id in the first row names the activity whose steps supply the read.
			query = createQuery(sql);
			query.bindEntity("servicePoint", spObj);

			query.bindLookup("fieldActivityStatus",
					FieldActivityStatusLookup.constants.COMPLETED);

			query.addResult("scheduleDateTimeStart","fa.scheduleDateTimeStart");
			query.addResult("id", "fa.id");
			query.orderBy("scheduleDateTimeStart", -1);
			if (query.listSize() > 0) {
				QueryResultRow resultRow = (QueryResultRow) query.firstRow();
				FieldActivity_Id fa_Id =(FieldActivity_Id)resultRow.get("id");
				fa = fa_Id.getEntity();

				logger.info("feid activity" + fa);

				sql = "from FieldActivityStep fas where fas.id.fieldActivity =:fieldActivity ";

				query = createQuery(sql);
				query.bindEntity("fieldActivity", fa);


				queryIterator = query.iterate();
				FieldActivityStep faStep = null;
				// Each step overwrites meterRead, so it ends as the read of the last step the
				// iterator returns.
				while (queryIterator.hasNext())
				{
					faStep = (FieldActivityStep) queryIterator.next();
					meterRead = faStep.fetchMeterRead();
				}

				queryIterator.close();
				if (isNull(meterRead)) {
					addError(MessageRepository.meterReadFaRequired("MeterRead"));
				}

				// A read dated before the new agreement's start date reports an invalid-read
				// error.
				if (meterRead.getReadDateTime().getDate()
						.isBefore(newUtilitySA.getStartDate()))
					addError(MessageRepository.invalidMeterRead());

				// update Service agreement service points
				ServiceAgreementServicePoint_DTO old_saSp_DTO = sasp.getDTO();

				// The link is changed through its DTO: the copy takes the read time as its stop
				// time and the read id as its stop read, and setDTO writes it back.
				old_saSp_DTO.setStopDateTime(meterRead.getReadDateTime());

				old_saSp_DTO.setStopMeterReadId(meterRead.getId());

				sasp.setDTO(old_saSp_DTO);

			}
			else
			{
				addError(MessageRepository.pending_fa("MR FA is not Completed"));
			}
		// The stop runs only when the old agreement is not already stopped. initiateStop takes the
		// process date and the case premise, and the status is then also set to STOPPED through
		// the DTO.
		if(!oldUtilitySA.getStatus().isStopped())
		{
			oldUtilitySA.initiateStop(getProcessDateTime()
					.getDate(), toDoCase.getPremiseId(),
					"Requested BY USER", StopReasonLookup.constants.CUSTOMER_REQUEST,
					Bool.TRUE, Bool.TRUE);

			ServiceAgreement_DTO sa_DTO = oldUtilitySA.getDTO();
			sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			oldUtilitySA.setDTO(sa_DTO);
		}
			
			// This step applies only in case status FA-STOPSA, compared ignoring case. The last
			// service point link yielded by the new agreement's iterator gets the same read time
			// and id as its start values, so the new link begins where the old one ended.
			if(toDoCase.getCaseStatus().fetchIdStatus().trim().equalsIgnoreCase("FA-STOPSA")){
			// add MeterReadId Info to SASP for NewSA
			ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();


			Set<ServiceAgreementServicePoint> newsaspSet = newUtilitySA
					.getServicePoints().asSet();

			Iterator saspItr = newsaspSet.iterator();
			ServiceAgreementServicePoint newsasp = null;
			ServicePoint newSP = null;
			while (saspItr.hasNext()) {
				newsasp = (ServiceAgreementServicePoint) saspItr.next();
				newSP = newsasp.getServicePoint();
			}
			if (notNull(newsasp)) {
				saSp_DTO = newsasp.getDTO();
				saSp_DTO.setStartDateTime(meterRead.getReadDateTime());
				saSp_DTO.setStartMeterReadId(meterRead.getId());
				newsasp.setDTO(saSp_DTO);
			}

			}
			logger.info("deposite sa stop logic start");
			// The deposit agreement is found through CCBUtils from the case account id.
			ServiceAgreement depositSA=ccbUtils.getDepositSA(toDoCase.getAccountId().getIdValue().trim()).getEntity();
			logger.info("*************deposit SA is***********"+ depositSA);
			ServiceAgreement_Id saId=depositSA.getId();
			logger.info("************* sa id  is***********"+ saId);
			// The upload row shares the field activity's id. Its work time, looked up for the
			// activity chosen above, becomes the completion date.
			Query<DateTime> faQuery = (Query<DateTime>) createQuery(" from FieldActivity fieldActivity, FieldActivityUpload faUpload "+
	                                                             " where fieldActivity.id=faUpload.id "+
	                                                             " and fieldActivity.id=:fieldActivityId");
			
			DateTime faCompletionDate=null;
			faQuery.bindId("fieldActivityId",(StringId) fa.getId());
			faQuery.addResult("workDttm","faUpload.workDateTime");
			if( faQuery.listSize() > 0 ) {
				faCompletionDate = faQuery.firstRow();
			}
			else
			{
				addError(MessageRepository.pending_fa("MR FA upload not found"));
			}
			Date stagdate=faCompletionDate.getDate();
			logger.info("fa completion date "  + stagdate);
			
			logger.info("changed deposite sa status to stopped  ");
			ServiceAgreement_DTO depsadto=depositSA.getDTO();
			// The deposit agreement's end date is the date part of that work time, and the
			// agreement is marked STOPPED. The DTO is written back through its own entity.
			depsadto.setEndDate(stagdate);
			depsadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			depsadto.getEntity().setDTO(depsadto);
	}

}
