/*
 * Attaches a meter read remark to the meter read of each step of a field activity. The setters
 * store the activity data and triggering remark that invoke reads, and invoke needs
 * fieldActivityData set first. A step without its own read uses a read found through a removal
 * event on its service point meter history. The remark code is chosen from the activity's remarks,
 * with the soft parameter as the fallback.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.fieldActivityRemark.algorithm.activation.FieldActivityRemarkActivationAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityRemark;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Field Activity Remark algorithm update Meter Remarks.
 */
public class CmFaRemarkAction_Impl extends CmFaRemarkAction_Gen implements FieldActivityRemarkActivationAlgorithmSpot {
	FieldActivityData fieldActivityData;
	FieldActivityRemark fieldActivityRemark;
	/**
	 * Logs each step's history and meter read, and the key of each remark it creates.
	 */
	Logger logger = LoggerFactory.getLogger(CmFaRemarkAction_Impl.class);
	@Override
	public Bool getIsComplete() {
		return null;
	}
	@Override
	public void setFieldActivityData(FieldActivityData fieldActivityData) {
		this.fieldActivityData = fieldActivityData;
	}
	@Override
	public void setFieldActivityRemark(FieldActivityRemark fieldActivityRemark) {
		this.fieldActivityRemark = fieldActivityRemark;
	}
	@Override
	public void setIsComplete(Bool isComplete) {
	}
	@Override
	public void invoke() {
		FieldActivity_Id faId = fieldActivityData.getFieldActivity_DTO().getId();
		// Read before the loop, so a missing or invalid soft parameter fails invoke even when no
		// step has a read.
		String faRmarkCodeSoftParam = this.getFaRemarkCode().getId().getIdValue().trim();
		// Loads all steps of this field activity, and each step is handled on its own.
		String queryString = "from FieldActivityStep fas where fas.id.fieldActivity =:fieldActivity ";
		Query query = createQuery(queryString);
		query.bindEntity("fieldActivity", faId.getEntity());
		QueryIterator queryIterator = query.iterate();
		FieldActivityStep faStep = null;
		ServicePointMeterHistory spMeterHistory = null;
		MeterRead meterRead = null;
		while (queryIterator.hasNext()) {
			faStep = (FieldActivityStep) queryIterator.next();
			spMeterHistory = faStep.fetchSpMeterHistory();
			logger.info(spMeterHistory);
			// meterRead is reset from each step, so a read found for one step never carries into
			// the next.
			meterRead = faStep.fetchMeterRead();    
			logger.info(meterRead);
			if(isNull(meterRead)) {
				if(!isNull(spMeterHistory)) {
					// Only REMOVAL events of this step's meter history are selected.
					String queryStringMrid = "from ServicePointMeterEvent spme where spme.id.spMeterHistory=:spMeterHistory and spme.spMeterEventType in(:spMeterEventType) ";
					Query queryMrid = createQuery(queryStringMrid);
					queryMrid.bindEntity("spMeterHistory", spMeterHistory);
					queryMrid.bindLookup("spMeterEventType", ServicePointMeterEventTypeLookup.constants.REMOVAL);
					QueryIterator queryIteratorMrid = queryMrid.iterate();
					ServicePointMeterEvent spMeterEvent = null;
					// If several removal events exist, the last one iterated provides the read.
					while (queryIteratorMrid.hasNext()) {
						spMeterEvent = (ServicePointMeterEvent) queryIteratorMrid.next();
						meterRead = spMeterEvent.getMeterRead();
						logger.info(meterRead);
					}
				} else {
					logger.info("No SP meter History Evt and Meter Read");
				}
			}
			if (!isNull(meterRead))  {
				// Remarks are queried again for each step that has a read, though the result does
				// not depend on the step.
				String queryStringRem = "from FieldActivityRemark far where far.id.fieldActivity=:fieldActivity ";
				Query queryRem = createQuery(queryStringRem);
				queryRem.bindEntity("fieldActivity",  faId.getEntity());
				QueryIterator queryIteratorRem = queryRem.iterate();
				FieldActivityRemark faRemark = null;
				String farmarkCode = null;
				
				// The remark the algorithm was activated for counts; failing that, the last remark
				// returned by the query counts. Its code replaces the soft parameter.
				while (queryIteratorRem.hasNext()) {
					faRemark = (FieldActivityRemark) queryIteratorRem.next();
					// The remark code is taken from the remark's key and trimmed, like the soft
					// parameter.
					farmarkCode = faRemark.getId().getFieldActivityRemarkId().getIdValue().trim();
				}
				if (!isNull(fieldActivityRemark)) {
					farmarkCode = fieldActivityRemark.getId().getFieldActivityRemarkId().getIdValue().trim();
				}
				// Only with no triggering remark and no remarks on the activity does the soft
				// parameter code apply.
				if(isNull(farmarkCode)) {
					farmarkCode = faRmarkCodeSoftParam;
				}
				logger.info("Field Activity Remark Code"+farmarkCode);
				// The field activity remark code is used as the meter reader remark key, so the
				// two code sets are matched by value. Each qualifying step adds one remark to its
				// read.
				MeterReadRemark_Id mrRemark_Id = new MeterReadRemark_Id(new MeterReaderRemark_Id(farmarkCode), meterRead.getId());
				MeterReadRemark_DTO mrRemark_DTO = new MeterReadRemark_DTO();
				mrRemark_DTO.setId(mrRemark_Id);
				mrRemark_DTO.newEntity();
				logger.info(mrRemark_DTO.getId());
			}
		}
	}
}
