package com.norritec.cm.domain.metering.meterReads.algorithm;

import static com.norritec.cm.domain.common.MessageRepository.invalidSoprt;
import static com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants.*;

import com.ibm.icu.math.BigDecimal;
import com.norritec.ccb.domain.admin.serviceAgreementType.ServiceAgreementType;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashSet;
import java.util.Set;

/**
 * Trend area meter read estimation algorithm. This part derives a load-based consumption for the
 * service agreement in sa from its SA type and the premise's location, usage and industrial
 * characteristics.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot {
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	/**
	 * Must be assigned before getP6LoadBasedConsumption runs, because the method dereferences it
	 * with no null check.
	 */
	private ServiceAgreement sa;
	/**
	 * Filled lazily by getP6LoadBasedConsumption; null means not built yet.
	 */
	Set<String> sopNdSet = null; 
	Set<String> sopRtSet = null;

	/**
	 * Builds the load-based accessed unit for the service agreement from its SA type and the
	 * location, usage and industrial characteristics of the premise.
	 */
	private BigDecimal getP6LoadBasedConsumption() {
		// Start and end are logged with the system time so the duration of the calculation can be
		// read from the log.
		logger.info("CmEstimationMeterRead_Impl@getP6LoadBasedConsumption()  (Start):" +  getSystemDateTime().getTime());
		// initialize variables(local)
		String locationType = getEffectivePremiseCharValue(getLocationTypeChar()).trim();
		String usageType = "";
		String industrialType = "";
		ServiceAgreementType saType = sa.getServiceAgreementType();
		// The sets are built on the first call and kept in fields, so later calls on the same
		// instance reuse them without rebuilding.
		if (isNull(sopNdSet)) {
			sopNdSet = new HashSet<>();
			sopNdSet.add(CmMeterReadConstants.SOP_ND1.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND2.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND3.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND4.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND5.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDKV.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDK3.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDK4.toString());
		}
		if (isNull(sopRtSet)) {
			sopRtSet = new HashSet<>();
			sopRtSet.add(CmMeterReadConstants.SOP_RT1.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_RT2.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_RT3.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_RT4.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_DM.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_BS6.toString());
		}
		// Both values start at zero. An SA type that matches no branch returns zero, and a
		// location type that is neither urban nor rural passes a zero unit value into
		// getLoadBasedAccessedUnit.
		BigDecimal unitValue = BigDecimal.ZERO;
		BigDecimal loadBasedAccessedUnit = BigDecimal.ZERO;
		// The code is trimmed so padding in the stored SA type does not defeat the comparisons
		// below.
		String saTypeVal = saType.getId().getSaType().trim();
			if(saTypeVal.equalsIgnoreCase(SOP_DSKW.toString()) || saTypeVal.equalsIgnoreCase(SOP_DSKV.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				// Common pattern: the location picks the urban or rural general characteristic
				// type for the unit value, which is then combined with the contract value
				// characteristic type.
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if (sopNdSet.contains(saTypeVal)) {	
				usageType = getEffectivePremiseCharValue(getUsageTypeCharType()).trim();
				loadBasedAccessedUnit = forSaTypeSopNd(locationType,usageType);
			}else if(saTypeVal.equalsIgnoreCase(SOP_LT1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LT4.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LT2.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LTKV.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LT3.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LTK1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LTK4.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG2.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG4.toString())) {
				loadBasedAccessedUnit = BigDecimal.ZERO;
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG4.toString())) {
				loadBasedAccessedUnit = BigDecimal.ZERO;
			} else if(saTypeVal.equalsIgnoreCase(SOP_MITC.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LI.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_PWW.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS2.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS3.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS4.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS5.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_SL.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_ND6.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(sopRtSet.contains(saTypeVal)) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
					loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
				} else  {
					addError(invalidSoprt(saTypeVal, URBAN.toString()));
				}
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT1.toString())) {
				// HT types pick one of four industry group characteristic types, first by
				// industrial type and then by location. An industrial type other than continuous
				// or general leaves unitValue at zero.
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT2.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT3.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT4.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT6.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT5.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			}
		logger.info("CmEstimationMeterRead_Impl@getP6LoadBasedConsumption() (End):" +  getSystemDateTime().getTime());
		return loadBasedAccessedUnit;
	}

}
