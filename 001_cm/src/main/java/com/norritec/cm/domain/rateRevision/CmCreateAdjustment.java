/*
 * Batch job that creates an adjustment for each rate revision adjustment record whose revision end
 * date falls within the submitted date range and whose creation flag is PENDING. getJobWork builds
 * the entity query, and each matching record becomes one work unit for CmCreateAdjustmentWorker.
 * The worker sends the record's service agreement, adjustment type and amount to the
 * C1-CreateAdjustmentWithAppr business service. When the response carries an adjustment id, the
 * worker stamps the record with today's date and sets its flag to COMPLETE, so later runs no
 * longer select it.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateAdjustment extends CmCreateAdjustment_Gen {
	public JobWork getJobWork() {

		System.out.println("we are in the getjobwork");
		// The generated getters call reportRequiredParameter when a date parameter is absent.
		Date startDT = getParameters().getRevisionStartDate();
		Date endDT = getParameters().getRevisionEndDate();

		// Only the end date is filtered, and both bounds are inclusive, so a record ending exactly
		// on the parameter end date is selected even if its start date lies before the range.
		Query<CmRateRevisionAdjustment> rateRevisionAdjustmentQuery = createQuery(
				" from CmRateRevisionAdjustment rateRevisionAdjustment "
						+ " where rateRevisionAdjustment.revisionEndDate >= :revisionStartDate "
						+ " and rateRevisionAdjustment.revisionEndDate <= :revisionEndDate "
						+ " and rateRevisionAdjustment.adjustmentCreationFlag = :adjustmentCreationFlag ");

		rateRevisionAdjustmentQuery.bindDate("revisionStartDate", startDT);
		rateRevisionAdjustmentQuery.bindDate("revisionEndDate", endDT);
		// Restricting to PENDING is what keeps rerunning the job from creating an adjustment
		// twice.
		rateRevisionAdjustmentQuery.bindLookup("adjustmentCreationFlag", AdjustmentCreationFlagLookup.constants.PENDING);

		return createJobWorkForEntityQuery(rateRevisionAdjustmentQuery);
	}

	public Class<CmCreateAdjustmentWorker> getThreadWorkerClass() {
		return CmCreateAdjustmentWorker.class;
	}

	public static class CmCreateAdjustmentWorker extends CmCreateAdjustmentWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			// The unit's primary id is a CmRateRevisionAdjustment_Id because the job query selects
			// that entity.
			CmRateRevisionAdjustment_Id cmRateRevisionAdjustment_Id = (CmRateRevisionAdjustment_Id) unit.getPrimaryId();
			CmRateRevisionAdjustment cmRateRevisionAdjustment = cmRateRevisionAdjustment_Id.getEntity();

			Document request = DocumentHelper.createDocument();
			// The root element name chooses which business service the dispatcher runs.
			Element rootElement = request.addElement("C1-CreateAdjustmentWithAppr");

			// The record must reference a service agreement; the id and type code are trimmed
			// before they are sent.
			rootElement.addElement("saId").addText(cmRateRevisionAdjustment.getServiceAgreement().getId().getIdValue().trim());
			rootElement.addElement("adjustmentType").addText(cmRateRevisionAdjustment.getAdjustmentType().trim());
			rootElement.addElement("adjustmentAmount").addText(cmRateRevisionAdjustment.getCurrentAmount().getAmount().toString());

			Document result = BusinessServiceDispatcher.execute(request);
			rootElement = result.getRootElement();

			// dom4j's valueOf returns an empty string when the response has no adjustmentId
			// element.
			String adjustment_Id = rootElement.valueOf("adjustmentId");

			// With no id, the record is left PENDING, and the next run with a covering range picks
			// it up again.
			if (!isBlankOrNull(adjustment_Id)) {
				startChanges();

				CmRateRevisionAdjustment_DTO cmRateRevisionAdjustment_DTO = cmRateRevisionAdjustment.getDTO();

				// The creation date comes from the system date and time, with the time part
				// dropped.
				cmRateRevisionAdjustment_DTO.setAdjustmentCreationDate(getSystemDateTime().getDate());
				cmRateRevisionAdjustment_DTO.setAdjustmentCreationFlag(AdjustmentCreationFlagLookup.constants.COMPLETE);

				cmRateRevisionAdjustment.setDTO(cmRateRevisionAdjustment_DTO);

				saveChanges();
			}

			// The unit's result comes from the superclass whether or not an adjustment was
			// created.
			return super.executeWorkUnitDetailedResult(unit);
		}
	}
}
