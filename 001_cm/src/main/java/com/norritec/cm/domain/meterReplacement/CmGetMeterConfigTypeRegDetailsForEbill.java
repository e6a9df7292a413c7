/*
 * Builds the register list for a meter configuration type screen used for e-bills. Each
 * relationship of the requested configuration type becomes one list row carrying its unit of
 * measure, time of use, consumption and how-to-use flags, and fixed defaults. When a meter
 * configuration id is also supplied, read first turns that configuration's registers into a map
 * keyed by unit of measure. Each entry holds left digits, right digits, full scale and sequence as
 * one comma-separated string. The helper getletRigtValFromMap then parses that string into each
 * row with a matching unit, so the map, held in an instance field, must be filled before the
 * relationship loop calls the helper.
 */
package com.norritec.cm.domain.meterReplacement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationTypeRelationship;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CmGetMeterConfigTypeRegDetailsForEbill extends
		CmGetMeterConfigTypeRegDetailsForEbill_Gen {

	private Logger logger = LoggerFactory.getLogger(CmGetMeterConfigTypeRegDetailsForEbill.class);
	
	
	/**
	 * Maps a trimmed register UOM code to "left,right,fullScale,seq", with each missing part
	 * written as 0. It gets a new map in read only when the meter configuration id resolves to an
	 * entity, and getletRigtValFromMap reads it.
	 */
	Map<String,String > leftRightValMap=null;
	
	/**
	 * Checks the header and fills leftRightValMap. It then walks the configuration type's
	 * relationships, adds one row per relationship to the reg list and returns the root element
	 * that holds the list.
	 */
	@Override
	protected DataElement read(PageHeader header)
			throws ApplicationError {

		
		logger.info("CmMeterConfigTypeRegDetails.read()");
		// uom and tou are reused across loop iterations and are overwritten for each relationship.
		String uom = "";
		String tou = "";
		MeterConfigurationType_Id mtrConfigTypeId = null;
		MeterConfiguration_Id meterConfigId=null;
		
		// root is the element returned to the screen; rows are built in the separate list element
		// below.
		DataElement root = new DataElement();
		
		//Read input header 
		String mtrConfigType = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_TY_CD).trim();
		// Both header values are trimmed before the emptiness checks, so a value of only spaces
		// counts as empty.
		String mtrCfgId = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_ID).trim();
		
		// dataElement first hosts the reg list; inside the loop it is reassigned to each new row.
		DataElement dataElement = new DataElement();
		
		//Get the data list: reg List
		ItemList<DataElement> meterRegList = dataElement.newList(STRUCTURE.list_REG_LIST.name);
		
		//Meter configuration type is required
		if (!StringUtilities.isEmptyOrNull(mtrConfigType))
			mtrConfigTypeId = new MeterConfigurationType_Id(mtrConfigType);
		else
			addError(MessageRepository.otpMessage("Meter Configuration Type required"));
		
		//Meter configuration id is optional
		if (!StringUtilities.isEmptyOrNull(mtrCfgId))
			meterConfigId=new MeterConfiguration_Id(mtrCfgId);
		
		
		//Collect left digits, right digits, full scale and sequence per register UOM
		if(notNull(meterConfigId) && notNull(meterConfigId.getEntity()))
		{
			// Registers come from a set, so if two registers share a UOM, the one visited later
			// overwrites the earlier map entry.
			Iterator<Register> registers =meterConfigId.getEntity().getRegisters().asSet().iterator();
			Register register=null;
			String registerUom=null;
			BigInteger leftDigit=null;
			BigInteger rightDigit=null;
			BigDecimal fullScale=null;
			BigInteger regSeq=null;
		
			leftRightValMap = new HashMap<String,String>();
			StringBuilder sb=null;
			while(registers.hasNext()){
				// A fresh builder per register keeps each entry to exactly four fields.
				sb=new StringBuilder();
			     register=registers.next();
			     // The UOM is trimmed so it matches the trimmed relationship UOM used later as the
			     // lookup key.
			     registerUom=register.getUnitOfMeasure().getId().getIdValue().trim();
			     leftDigit=register.getNumberOfDigitsLeft();
			     rightDigit=register.getNumberOfDigitsRight();
			     fullScale=register.getFullScale();
			     regSeq=register.getSeq();
			
			     
			     // Nulls are written as zero so the string always splits into four numeric parts,
			     // e.g. left 5, right null, full scale 99999 and seq 1 give "5,0,99999,1".
			     if(notNull(leftDigit))
			    	 sb.append(leftDigit).append(",");
			     else
			    	 sb.append(new BigInteger("0")).append(",");
			     
			     if(notNull(rightDigit))
			    	 sb.append(rightDigit).append(",");
			     else
			    	 sb.append(new BigInteger("0")).append(",");
			     
			     if(notNull(fullScale))
			    	 sb.append(fullScale).append(",");
			     else
			    	 sb.append(new BigDecimal("0")).append(","); 
			     
			     if(notNull(regSeq))
			    	 sb.append(regSeq);
			     else
			    	 sb.append(new BigInteger("0")); 
			     
			     leftRightValMap.put(registerUom, sb.toString());
			     	
			    	 
			}
			
		}
		
		  // Logs the whole map, or null when no meter configuration entity was loaded.
		  logger.info(new StringBuilder("Value of left Right Val >>>>>> ").append(leftRightValMap).toString());
		
		
		// The type entity supplies the relationships; the loop below turns each one into a row,
		// walking the array from its last element to its first.
		MeterConfigurationType meterConfigurationType = mtrConfigTypeId.getEntity();
		
		//Get the relationships into an object array
		Object[] relationshipArray = meterConfigurationType.getId().getEntity().getRelationships().asSet().toArray();	
		
			//Iterate the relationship array object
		for (int index = relationshipArray.length - 1; index >= 0; index--) {
		
			// A new row is added to the reg list before its values are known, so every
			// relationship yields a row even when no branch below matches.
			dataElement = meterRegList.newDataElement();
			MeterConfigurationTypeRelationship rel = (MeterConfigurationTypeRelationship) relationshipArray[index];
			//Get Unit of measure and time of Use
			 uom = rel.getId().getUnitOfMeasureId().getIdValue().trim();
			 tou = rel.getId().getTimeOfUseId().getIdValue().trim();
			 String[] leftRightMapVal=null;
			 
			 // SIMPLE, SIMKW, KVAHCFG and HT-TOU are matched case-sensitively, while HT-NEW_TOU,
			 // NET_METER and NET_MET_KVAH ignore case. An unmatched type leaves both flags and the
			 // register details unset, and under SIMPLE only KWH rows get them.
			 if (mtrConfigType.equals("SIMPLE")) {

					if (uom.equals("KWH")) {

						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
					
				} else if (mtrConfigType.equals("SIMKW")) {
					// Under SIMKW every unit other than KWH is treated as consumptive with peak
					// usage.
					if (uom.equals("KWH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.CONSUMPTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.PEAK);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
				} else if (mtrConfigType.equals("KVAHCFG")) {
					if (uom.equals("KWH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.CONSUMPTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.PEAK);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
				} else if (mtrConfigType.equals("HT-TOU")) {
					// In HT-TOU, KVAH is subtractive and additive only for the three listed
					// time-of-use windows; a KVAH row with any other window falls to the
					// consumptive/peak default.
					if (uom.equals("KWH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("06-17")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("17-22")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("22-06")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.CONSUMPTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.PEAK);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
				} else if(mtrConfigType.equalsIgnoreCase("HT-NEW_TOU")){
					if (uom.equals("KWH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("05-11")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("11-17")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("17-23")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else if (uom.equals("KVAH") && tou.equals("23-05")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.CONSUMPTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.PEAK);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
				}else if(mtrConfigType.equalsIgnoreCase("NET_METER")){
					// Under NET_METER, KW is consumptive with peak usage, while every other unit,
					// KWH included, is subtractive and additive.
					if (uom.equals("KW")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.CONSUMPTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.PEAK);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}else if (uom.equals("KWH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
				}else if(mtrConfigType.equalsIgnoreCase("NET_MET_KVAH")){
					if (uom.equals("KV-E")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}else if (uom.equals("KVA")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.CONSUMPTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.PEAK);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}else if (uom.equals("KVAH")) {
						// Sets a read sequence of 2 first. The helper call below replaces it
						// whenever the map holds a KVAH entry, so the 2 remains only when no KVAH
						// register was loaded.
						dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ,new BigInteger("2"));
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}else if (uom.equals("KWH")) {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					} else {
						dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG,ConsumptionTypeLookup.constants.SUBTRACTIVE);
						dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG,HowToUseLookup.constants.ADDITIVE);
						leftRightMapVal=getletRigtValFromMap(uom,dataElement);
					}
				}
					// These fields are set for every row, whichever branch ran: register constant
					// 1, readout type DIGITAL and initial read 0.
					dataElement.put(STRUCTURE.list_REG_LIST.UOM_CD, uom);
					dataElement.put(STRUCTURE.list_REG_LIST.TOU_CD, tou);
					dataElement.put(STRUCTURE.list_REG_LIST.REG_CONST, new BigDecimal("1"));
					dataElement.put(STRUCTURE.list_REG_LIST.READ_OUT_TYPE_CD, "DIGITAL");
					dataElement.put(STRUCTURE.list_REG_LIST.INITIAL_READ, new BigDecimal("0"));
					root.addList(meterRegList);
		}
		
		//Return the data received for screen.
		return root;
	}
	
	
	/**
	 * Returns the split map entry for the UOM, or null when there is no map or no entry for that
	 * UOM. In that case the row gets no read sequence, digit counts or full scale.
	 */
	private String[] getletRigtValFromMap(String uom,DataElement dataElement){
		String[] mapValArry = null;
		
		if(notNull(leftRightValMap)){
		String mapVal=leftRightValMap.get(uom);
			if(notNull(mapVal)){
			  // Parts are positional: 0 left digits, 1 right digits, 2 full scale and 3 sequence,
			  // matching the order written in read.
			  mapValArry=mapVal.split(",");
			  BigInteger rightVal=new BigInteger(mapValArry[1]);
			  // Any read sequence the caller set earlier on this row is overwritten here.
			  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ,new BigInteger(mapValArry[3]));
			  dataElement.put(STRUCTURE.list_REG_LIST.NBR_OF_DGTS_LFT_LBL,new BigInteger(mapValArry[0]));
			  dataElement.put(STRUCTURE.list_REG_LIST.NBR_OF_DGTS_RGT_LBL,new BigInteger(mapValArry[1]));
			  // Full scale is rounded half-up to as many decimal places as there are right digits.
			  // For example, "5,2,99999,1" yields full scale 99999.00, read sequence 1, left
			  // digits 5 and right digits 2.
			  dataElement.put(STRUCTURE.list_REG_LIST.FULL_SCALE,new BigDecimal(mapValArry[2]).setScale(rightVal.intValue(), BigDecimal.ROUND_HALF_UP));
			}
		}
		
		return mapValArry;
	}
	
}
