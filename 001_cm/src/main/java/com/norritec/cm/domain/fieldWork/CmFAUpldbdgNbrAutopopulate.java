/*
 * Returns a meter badge number and a service date/time for one step of a field activity, for field
 * activity upload. read takes the FA ID, step sequence and removal time from the input header. It
 * finds the step type with that sequence in the activity's type and picks the badge by the step's
 * action. Results stay in instance fields, so when no step matches, the page returns those fields'
 * initial values.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmFAUpldbdgNbrAutopopulate extends CmFAUpldbdgNbrAutopopulate_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmFAUpldbdgNbrAutopopulate.class);
	DataElement rootElement;
	/**
	 * Defaults when no step sets them: an empty badge and the system time taken when this object
	 * is built, not when read runs.
	 */
	String badgeNbr = "";
	DateTime removalDttm = getSystemDateTime();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Meter badge Number and ReadDttm autopopulate in FA Upload");
		rootElement = new DataElement();
		String faId = getInputHeader().get(CmFAUpldbdgNbrAutopopulate_Gen.STRUCTURE.HEADER.FA_ID);
		BigInteger seq = getInputHeader().get(CmFAUpldbdgNbrAutopopulate_Gen.STRUCTURE.HEADER.SEQNO);
		// A missing removal time becomes the current system time, so workDttm is never null below
		// and the later notNull check always passes.
		DateTime workDttm = getInputHeader().get(CmFAUpldbdgNbrAutopopulate_Gen.STRUCTURE.HEADER.REMOVAL_DTTM);
		if (isNull(workDttm)) {
			workDttm = getSystemDateTime();
		}
		// A blank FA ID skips all lookups and returns the defaults.
		if (!isBlankOrNull(faId)) {
			FieldActivity_Id fa_Id = new FieldActivity_Id(faId);
			if (isNull(fa_Id.getEntity())) {
				addError(MessageRepository.fieldInvalid("FAID:" + faId));
			}
			// Every step type of the activity's type is scanned. Only those whose sequence equals
			// SEQNO act, and a later match overwrites an earlier one.
			for (FieldActivityStepType step : fa_Id.getEntity().getFieldActivityType()
					.getFieldActivityStepTypes().asSet()) {
				if (step.fetchIdStepSequence().equals(seq)) {
					if (step.getFaStepTypeAction().isInstallMeter()) {
						// For install steps the badge comes from the activity's METERID
						// characteristic, since the meter is not yet on the service point.
						CharacteristicType_Id meterIdCharType_Id = new CharacteristicType_Id("METERID");
						ListFilter faCharFilter = fa_Id.getEntity().getCharacteristics()
								.createFilter(" where this.id.characteristicType=:meterIdCharType");
						faCharFilter.bindEntity("meterIdCharType", meterIdCharType_Id.getEntity());
						// Only the first METERID characteristic is used, and its first foreign-key
						// value is read as a meter ID. With no characteristic or no such meter,
						// badgeNbr keeps its earlier value.
						if (faCharFilter.listSize() > 0) {
							FieldActivityCharacteristic faChar = (FieldActivityCharacteristic) faCharFilter.firstRow();
							String mtrId = faChar.getCharacteristicValueForeignKey1();
							Meter_Id meter_Id = new Meter_Id(mtrId);
							if (!isNull(meter_Id.getEntity())) {
								badgeNbr = meter_Id.getEntity().getBadgeNumber();
							}
						}
						if (notNull(workDttm)) {
							// Install steps report one second after the work time, so 10:00:00
							// gives 10:00:01.
							removalDttm = workDttm.addSeconds(1);
						}
					}
					// This test does not depend on the install test, so an action that passes both
					// ends with the values set here.
					if ((step.getFaStepTypeAction().isChangeMeter()) || 
							(step.getFaStepTypeAction().isReadMeter()) ||
							(step.getFaStepTypeAction().isChangeMeterConfiguration()) 
							|| (step.getFaStepTypeAction().isRemoveMeter())) {
						ServicePoint sp = fa_Id.getEntity().getServicePoint();
						// Only history rows with no removal date are selected, meaning the meter
						// still installed. If several exist, the first row returned supplies the
						// badge.
						String SP_MTR_HIST_QUERY = " from ServicePointMeterHistory spHist where spHist.servicePoint=:spId and   spHist.removalDateTime is null";
						Query<ServicePointMeterHistory> query = createQuery(SP_MTR_HIST_QUERY);
						query.bindId("spId", sp.getId());
						if (query.list().size() > 0) {
							ServicePointMeterHistory spHist = query.firstRow();
							badgeNbr = spHist.getMeterConfiguration().getMeter().getBadgeNumber();
						}
						// Set even when no history row is found, so the badge can stay empty while
						// the time becomes the work time.
						removalDttm = workDttm;
					}
				}
			}
		}
		// Both outputs are always written, whether from a matched step or from the defaults.
		rootElement.put(CmFAUpldbdgNbrAutopopulate_Gen.STRUCTURE.BADGE_NBR, badgeNbr);
		rootElement.put(CmFAUpldbdgNbrAutopopulate_Gen.STRUCTURE.SERVDTTM, removalDttm);
		return rootElement;
	}
}
