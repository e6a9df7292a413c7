/*
 * Checks a meter removal request when the page is read. It finds the service point meter history
 * for the header's meter configuration id and takes the meter read of that history's first meter
 * event. It then runs two checks against the header's removal date. The first uses
 * isMRStepHavingValidReadDTTM, which returns the latest bill segment end read date/time for the
 * history's service point. The second compares the meter read's date and the removal date against
 * the receive date. The first check only ever sets IN_ERROR_SW to true, while the second sets it
 * in both branches.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * The header fields and the IN_ERROR_SW output field used here come from the STRUCTURE constants
 * of CmValidateMeterReadDttmRemovalMeter_Gen.
 */
public class CmValidateMeterReadDttmRemovalMeter extends
		CmValidateMeterReadDttmRemovalMeter_Gen {

	private static Logger logger = LoggerFactory
	.getLogger(CmValidateMeterReadDttmRemovalMeter.class);
	/**
	 * Reads MTR_CONFIG_ID, RECEIVE_DT and REMOVAL_DT from the input header and returns a new
	 * element that holds only IN_ERROR_SW.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("CmValidateMeterReadDttmRemovalMeter.read()");
		// The configuration id is trimmed before it is wrapped in a MeterConfiguration_Id, so
		// surrounding blanks in the header value do not reach the query.
		String mtrConfiId = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_ID).trim();
		logger.info("***--- MeterConfigId fetched ---***"+mtrConfiId);
		StringBuilder queryBuilder = new StringBuilder("");
		queryBuilder.append("from ServicePointMeterHistory spHist where spHist.meterConfiguration.id = :mtrConfig");
		Query<ServicePointMeterHistory> query = createQuery(queryBuilder
				.toString());
		query.bindId("mtrConfig",(StringId) new MeterConfiguration_Id(mtrConfiId));
		// The query has no ordering, so when several histories share the configuration, the row
		// taken is whichever one the query returns first.
		ServicePointMeterHistory spHistNode = query.firstRow();
		ServicePoint spId = spHistNode.getServicePoint();
		logger.info("***--- spId fetched ---***"+spId.getId().getIdValue());
		MeterRead mrRead = null;
		// only the first meter event of the history is used
		for(Iterator<ServicePointMeterEvent> spMtrEvents = spHistNode.getServicePointMeterEvents().iterator(); spMtrEvents.hasNext();){
			ServicePointMeterEvent spMtrEventNode= spMtrEvents.next();
			// The event type is only logged: it plays no part in which meter read is picked.
			logger.info("***--- Lookup Value Fetched ---***"+spMtrEventNode.getSpMeterEventType().getLookupValue());
				mrRead = spMtrEventNode.getMeterRead();
				break;
		}

		logger.info("***--- mrRead fetched ---***"+mrRead.getId().getIdValue());
		DateTime readDateTime = mrRead.getReadDateTime();
		logger.info("***--- readDateTime fetched ---***"+readDateTime);

		Date receivedDate = getInputHeader().get(STRUCTURE.HEADER.RECEIVE_DT);
		Date removalDate = getInputHeader().get(STRUCTURE.HEADER.REMOVAL_DT);
		DataElement rootElement = new DataElement();
		// The day count of this interval feeds the first half of the second check below: zero or
		// more days passes.
		DateInterval dateDiff = (DateInterval) removalDate.difference(receivedDate);
		logger.info("Removal Meter and Install Meter date difference :"+dateDiff);
		DateTime lastBsegReadDttm = null;
		// Null means the service point has no bill segment register reads, and then the bill
		// segment check is skipped entirely.
		lastBsegReadDttm = isMRStepHavingValidReadDTTM(spId);

		if(!isNull(lastBsegReadDttm)){

			// Compares a date/time with the removal date. A last end read after the removal date
			// flags the error.
			if ((lastBsegReadDttm.isAfter(removalDate))) {
				rootElement.put(STRUCTURE.IN_ERROR_SW, true);
				addError(MessageRepository.otpMessage("Removal meter read date should be effective for last Bseg Read date"));
			}

		}



		//compares difference between receiving date and removal date and if it is fine then it check the MeterRead date is  effective 
		if (dateDiff.getDays() >= 0 && readDateTime.getDate().compareTo(removalDate) <=0) {
			rootElement.put(STRUCTURE.IN_ERROR_SW, false);
		} else {
			rootElement.put(STRUCTURE.IN_ERROR_SW, true);
			addError(MessageRepository.otpMessage("Removal meter read date should be effective for meter configuration date"));
		}

		return rootElement;
	}




	/**
	 * Returns the latest bill segment end read date/time of the service point,
	 * or null if there is none.
	 * @param servicePoint
	 */
	public DateTime isMRStepHavingValidReadDTTM(ServicePoint servicePoint) {
		logger.info("Validating  Meter ReadDateTime with Previous BillSegment End Read DateTime");
		DateTime lastBsegReadDttm = null;
		// Selects only endReadDateTime from the register reads whose servicePointIdString equals
		// the service point's trimmed id.
		Query query = createQuery(" from BillSegmentRegisterRead bsegRead where bsegRead.id.servicePointIdString=:spId");
		query.bindStringProperty("spId", BillSegmentRegisterRead.properties.servicePointIdString,
				servicePoint.getId().getIdValue().trim());
		query.addResult("readDttm", "bsegRead.endReadDateTime");
		// A direction of -1 sorts the read date/times in descending order, so firstRow below
		// yields the latest one.
		query.orderBy("readDttm", -1);

		// list() is used here only to test whether any row exists. firstRow then takes the top row
		// of the descending result.
		if(query.list().size()>0){
			lastBsegReadDttm = ((DateTime)query.firstRow());
			logger.info("Previous BillSegment EndReadDTTM "+lastBsegReadDttm);
		}
		logger.info("***--- lastBsegReadDttm fetched ---***"+lastBsegReadDttm);
		return lastBsegReadDttm;
	}

}
