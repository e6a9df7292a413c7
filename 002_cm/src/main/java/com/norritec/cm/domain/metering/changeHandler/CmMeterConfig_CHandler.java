package com.norritec.cm.domain.metering.changeHandler;

import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * 
 * This class is a change handler CmMeterConfig_CHandler class for Meter Configuration.
 * This class will have corresponding add method.
 * 
 */
public class CmMeterConfig_CHandler extends AbstractChangeHandler<MeterConfiguration> {

	private static final Logger logger = LoggerFactory
			.getLogger(CmMeterConfig_CHandler.class);

	public CmMeterConfig_CHandler() {
	}

	/**
	 * This method will trigger automatically when business entity 'Meter
	 * Configuration' is creating. This method will validate if the meter have
	 * Duplicate configuration id added in the Meter Configuration.
	 */

	public void handleAdd(MeterConfiguration mtrConfig) {

		// Start and end times are logged so the duration of the duplicate check can be read from
		// the log.
		logger.info("CmMeterConfig_CHandler@handleAdd()  (Start):" + getSystemDateTime().getTime());

		// This assumes the configuration already has a meter, because getMeter() is dereferenced
		// without a null check.
		logger.info("CmMeterConfig_CHandler@handleAdd()-------------Meter Id: " + mtrConfig.getMeter().getId());

		StringBuilder getMeterIdQuery = new StringBuilder();

		// Each fragment begins with a tab, so the appended clauses stay separated when the query
		// string is built.
		getMeterIdQuery.append("\tfrom MeterConfiguration  meterConfiguration");
		getMeterIdQuery.append("\twhere meterConfiguration.meter = :meterId");

		Query<MeterConfiguration_Id> getMeterQuery = createQuery(getMeterIdQuery
				.toString());

		// The meter id is bound as a StringId, matching the meter reference in the query.
		getMeterQuery.bindId("meterId",	(StringId) mtrConfig.getMeter().getId());
		
		// Only the configuration id is selected, so the list holds ids rather than whole entities.
		getMeterQuery.addResult("meterConfigId", "meterConfiguration.id");
		List<MeterConfiguration_Id> meterConfigList = getMeterQuery.list();

		logger.info("CmMeterConfig_CHandler-------------MeterConfig IDs list Size: "+ meterConfigList.size());
		
		// The error is raised only when more than one configuration exists for the meter. A count
		// of exactly one passes.
		if (meterConfigList.size() > 1) {
			addError(MessageRepository
					.duplicateConfigId(mtrConfig.getMeter().getId()
							.getIdValue()));
		}

		logger.info("CmMeterConfig_CHandler@handleAdd()  (End):"
				+ getSystemDateTime().getTime());
	}

}
