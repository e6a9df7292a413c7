/*
 * Builds the register rows shown for a meter configuration type, and can fill in digit counts and
 * full scale from an existing meter configuration. read first turns the registers of the meter
 * configuration named in the input header into the leftRightValMap field, keyed by trimmed UOM. It
 * then walks the relationships of the meter configuration type and adds one REG_LIST row per
 * relationship. Each row gets a read sequence, a consumption flag and a how-to-use flag, chosen by
 * the type code, the row's UOM and, for some types, its TOU. getletRigtValFromMap then copies the
 * matching register values onto the row. The map has to be built before that loop, because the
 * helper reads only the field and takes no map argument.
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

/**
 * Holds state for one read call: leftRightValMap is filled near the start of read and consumed row
 * by row through getletRigtValFromMap later in the same call.
 */
public class CmMeterConfigTypeRegDetails
  extends CmMeterConfigTypeRegDetails_Gen
{
	/**
	 * Used only for two info-level messages: entry to read and the finished UOM map.
	 */
	private Logger logger = LoggerFactory.getLogger(CmMeterConfigTypeRegDetails.class);
	// Register UOM -> "leftDigits,rightDigits,fullScale"
	Map<String,String> leftRightValMap = null;
	
	/**
	 * Returns a new root element that carries the REG_LIST list. The pageHeader argument is not
	 * used; both codes come from getInputHeader().
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		logger.info("CmMeterConfigTypeRegDetails.read()");
		DataElement root = new DataElement();
		// uom and tou hold the current relationship's trimmed codes and are overwritten on each
		// loop pass; they are written to every row after the branch that sets the flags.
		String uom = "";
		String tou = "";
		MeterConfigurationType_Id mtrConfigTypeId = null;
		MeterConfiguration_Id meterConfigId = null;
		// Both header codes are trimmed before use, so a padded value such as "SIMPLE " still
		// matches the exact string comparisons in the loop below.
		String mtrConfigType = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_TY_CD).trim();
		// The meter configuration id is optional. It only decides whether digit counts and full
		// scale can be copied onto the rows.
		String mtrCfgId = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_ID).trim();
		
		DataElement dataElement = new DataElement();
		// The list lives on a throwaway element. Rows are created through meterRegList, and the
		// dataElement variable is later reused to point at the current row.
		ItemList<DataElement> meterRegList = dataElement.newList(STRUCTURE.list_REG_LIST.name);
		
		if(!StringUtilities.isEmptyOrNull(mtrConfigType))
		{
			mtrConfigTypeId = new MeterConfigurationType_Id(mtrConfigType);
		}
		else
		{
			// A blank type code is reported through addError with this text; no type id is built
			// in that case.
			addError(MessageRepository.otpMessage("Meter Configuration Type required"));
		}
		// A blank configuration id leaves meterConfigId null, so the register map is not built
		// here and the helper adds no digit or full-scale fields.
		if(!StringUtilities.isEmptyOrNull(mtrCfgId))
		{
			meterConfigId = new MeterConfiguration_Id(mtrCfgId);
		}
		if (notNull(meterConfigId)) {
			// An id that does not resolve to a stored meter configuration is handled like a
			// missing id: the register loop is skipped.
			if(notNull(meterConfigId.getEntity())){
				Iterator<Register> registers = meterConfigId.getEntity().getRegisters().asSet().iterator();
				Register register = null;
				String registerUom = null;
				// A fresh map is created only when a configuration is found, right before its
				// registers are read.
				leftRightValMap = new HashMap<String,String>();
				StringBuilder sb = null;
				while(registers.hasNext()){
					sb = new StringBuilder();
					register = registers.next();
					// The UOM key is trimmed so it matches the trimmed UOM read from each
					// relationship further down; an untrimmed key would never be found by the
					// helper.
					registerUom = register.getUnitOfMeasure().getId().getIdValue().trim();
					// Digit counts and full scale can each be null on a register; each null is
					// written as zero below, so every map value always has exactly three
					// comma-separated parts.
					BigInteger leftDigit = register.getNumberOfDigitsLeft();
					BigInteger rightDigit = register.getNumberOfDigitsRight();
					BigDecimal fullScale = register.getFullScale();
					// Example: a register with 6 left digits, null right digits and full scale
					// 999999 produces the value "6,0,999999".
					if(notNull(leftDigit)){
						sb.append(leftDigit).append(",");
					}else{
						sb.append(new BigInteger("0")).append(",");
					}
					if(notNull(rightDigit)){
						sb.append(rightDigit).append(",");
					}else{
						sb.append(new BigInteger("0")).append(",");
					}
					if(notNull(fullScale)){
						sb.append(fullScale);
					}else{
						sb.append(new BigDecimal("0"));
					}
					// If two registers share a UOM, the later one in the set's iteration order
					// replaces the earlier entry. Only one set of values per UOM survives.
					leftRightValMap.put(registerUom, sb.toString());
				}
			}
		}
			
	
		// Logs the map as built, or null when no configuration id or entity was found.
		logger.info("Value of left Right Val >>>>>> " +leftRightValMap);
		
		// The type's relationships are copied into an array so they can be walked by index; each
		// relationship carries the UOM and TOU for one output row.
		MeterConfigurationType meterConfigurationType = mtrConfigTypeId.getEntity();
		Object[] relationshipArray = meterConfigurationType.getId()
				.getEntity().getRelationships().asSet().toArray();
		// The array is walked from its last element to its first, so rows are appended in that
		// reverse order. READ_SEQ, not list position, carries the intended sequence.
		for (int index = relationshipArray.length-1; index>= 0; index--) {
			// A row is created for every relationship, even when no branch below matches its type,
			// UOM or TOU. Such a row gets only the common fields set after the branches.
			dataElement = meterRegList.newDataElement();
			      MeterConfigurationTypeRelationship rel = (MeterConfigurationTypeRelationship) relationshipArray[index];
			     uom = rel.getId().getUnitOfMeasureId().getIdValue().trim();
			     tou = rel.getId().getTimeOfUseId().getIdValue().trim();
			     // Receives the split map value from the helper, or null when the map has no entry
			     // for this UOM.
			     String[] leftRightMapVal = null;
			      
			     // The first four type codes are compared case-sensitively with equals; the later
			     // ones use equalsIgnoreCase. Any other type code gets no sequence or flags on its
			     // rows.
			     if(mtrConfigType.equals("SIMPLE")) {
			     		if (uom.equals("KWH")) {
			     		 	// For SIMPLE only a KWH relationship gets sequence 1, subtractive and
			     		 	// additive; any other UOM under SIMPLE gets no flags and no register
			     		 	// values.
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
          		 	 		
          		 	 	    leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     			}	
			     }else if(mtrConfigType.equals("SIMKW")) {
			     		// SIMKW: KWH is sequence 1 (subtractive, additive); every other UOM falls
			     		// to sequence 2 (consumptive, peak).
			     		if (uom.equals("KWH")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}	else {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
			     		 	
			     			
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
                     	}
			     }else if(mtrConfigType.equals("KVAHCFG")) {
			     		// KVAHCFG: KWH is 1 and KVAH is 2, both subtractive/additive; any other
			     		// UOM is 3 with consumptive/peak.
			     		if (uom.equals("KWH")) {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
          		 	 		
          		 	 	    leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}	else if (uom.equals("KVAH")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}else {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
			     		 	
			     			
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
                     	}
			     }else if(mtrConfigType.equals("HT-TOU")) {
			     		// HT-TOU picks by UOM and TOU together. Example: UOM KVAH with TOU 17-22
			     		// gives sequence 3, subtractive, additive; UOM KW with any TOU reaches the
			     		// last branch and gets sequence 5, consumptive, peak.
			     		if (uom.equals("KWH")) {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
          		 	 		
          		 	 	    leftRightMapVal = getletRigtValFromMap(uom,dataElement);
			     		}	else if (uom.equals("KVAH") && tou.equals("06-17")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);
			     		} else if (uom.equals("KVAH") && tou.equals("17-22")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		} else if (uom.equals("KVAH") && tou.equals("22-06")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("4"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}else {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("5"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
			     		 	
                     		leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
                     	}
			     } else if(mtrConfigType.equalsIgnoreCase("HT-NEW_TOU")) {
		     		if (uom.equals("KWH")) {
		     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
		     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
      		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
      		 	 		
      		 	 	    leftRightMapVal = getletRigtValFromMap(uom,dataElement);
		     		}	else if (uom.equals("KVAH") && tou.equals("05-11")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);
		     		} else if (uom.equals("KVAH") && tou.equals("11-17")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     		} else if (uom.equals("KVAH") && tou.equals("17-23")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("4"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     		} else if (uom.equals("KVAH") && tou.equals("23-05")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("5"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     		}else {
		     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("6"));
		     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
		     		 	dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
		     		 	
                 		leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
                 	}
			     }else if(mtrConfigType.equalsIgnoreCase("NET_METER")) {
			     		// NET_METER: KW is 1 (consumptive, peak) and KWH is 2. Unlike most types,
			     		// the fallback here for any other UOM is 3 with subtractive/additive, not
			     		// peak.
			     		if (uom.equals("KW")) {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
          		 	 		
          		 	 	    leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		} else if (uom.equals("KWH")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}else {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
          		 	 		
          		 	 	   leftRightMapVal =  getletRigtValFromMap(uom,dataElement);
                     	}
			     }else if (mtrConfigType.equalsIgnoreCase("NET_MET_KVAH")) {
		     			  // NET_MET_KVAH: KVA is 1, KVAH 2, KWH 3 and any unlisted UOM 4, while
		     			  // KV-E is given sequence 5. Only KVA is consumptive/peak; the rest are
		     			  // subtractive/additive.
		     			  if (uom.equals("KV-E")) {
						     dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ,new BigInteger("5"));
             			 	 dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
             		 	     dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
             		 	     
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		 	}else if (uom.equals("KVA")) {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
          		 	 		
          		 	 	    leftRightMapVal = getletRigtValFromMap(uom,dataElement);
			     		}	else if (uom.equals("KVAH")) {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
			     		 	
			     			
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);
			     		}else if (uom.equals("KWH")) {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
          		 	 		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
          		 	 		
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}else {
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("4"));
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
			     		 	dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
			     		 	
			     			
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
					}
				}else if (mtrConfigType.equalsIgnoreCase("LT_TOD_KWH")) {
				      // LT_TOD_KWH: KW is 1 (consumptive, peak) and the four KWH slots (05-11,
				      // 11-17, 17-23, 23-05) are 2 to 5. There is no final else, so KWH with
				      // another TOU, or any other UOM, gets no flags and no register values.
				      if (uom.equals("KW")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);
			     		}else if (uom.equals("KWH") && tou.equals("05-11")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     		} else if (uom.equals("KWH") && tou.equals("11-17")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     		} else if (uom.equals("KWH") && tou.equals("17-23")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("4"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
		     		} else if (uom.equals("KWH") && tou.equals("23-05")) {
					  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("5"));
       			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
       		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
       		 	      
		     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
					}	
				}else if (mtrConfigType.equalsIgnoreCase("NET_BILL")) {
						  // NET_BILL lists only KW (1), KWH (2) and KWHX (3); other UOMs get no
						  // sequence, flags or register values.
						  if (uom.equals("KW")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		} else if (uom.equals("KWH")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);
			     		} else if (uom.equals("KWHX")) {
						  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
           		 	      
			     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
			     		}
				}else if (mtrConfigType.equalsIgnoreCase("NETBILL_KVAH")) {
					  // NETBILL_KVAH lists KVA (1, consumptive/peak) and KVAH, KVHX, KWH, KWHX as
					  // 2 to 5 (subtractive/additive); unlisted UOMs get nothing here.
					  if (uom.equals("KVA")) {
							  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
	           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
	           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
	           		 	      
				     		leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
				     		} else if (uom.equals("KVAH")) {
							  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
	           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
	           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
	           		 	      
				     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);
				     		} else if (uom.equals("KVHX")) {
							  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
	           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
	           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
	           		 	      
				     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
				     		} else if (uom.equals("KWH")) {
							  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("4"));
	           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
	           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
	           		 	      
				     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
				     		} else if (uom.equals("KWHX")) {
							  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("5"));
	           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
	           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
	           		 	      
				     			leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
				     		}
				}else if (mtrConfigType.equalsIgnoreCase("CM_GEN_MTRCF")) {
					  	// CM_GEN_MTRCF: energy UOMs KWH and KVAH are 1 and 2 (subtractive,
					  	// additive), and demand UOMs KW and KVA are 3 and 4 (consumptive, peak).
					  	if (uom.equals("KWH")) {
					  		dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("1"));
					  		dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
					  		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
					  		leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
					  	}else if (uom.equals("KVAH")) {
					  		dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("2"));
					  		dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.SUBTRACTIVE);
					  		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.ADDITIVE);
					  		leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
					  	} else if (uom.equals("KW")) {
					  		dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("3"));
					  		dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
					  		dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
					  		leftRightMapVal = getletRigtValFromMap(uom,dataElement);
					  	}else if (uom.equals("KVA")) {
							  dataElement.put(STRUCTURE.list_REG_LIST.READ_SEQ, new BigInteger("4"));
	           			 	  dataElement.put(STRUCTURE.list_REG_LIST.CONSUM_SUB_FLG, ConsumptionTypeLookup.constants.CONSUMPTIVE);
	           		 	      dataElement.put(STRUCTURE.list_REG_LIST.HOW_TO_USE_FLG, HowToUseLookup.constants.PEAK);
	           		 	      
				     		leftRightMapVal = getletRigtValFromMap(uom,dataElement);	
				     		}
					}
			    
			    // These fields are written on every row whatever branch ran, so even an unmatched
			    // relationship still shows its UOM and TOU.
			    dataElement.put(STRUCTURE.list_REG_LIST.UOM_CD, uom);
			    dataElement.put(STRUCTURE.list_REG_LIST.TOU_CD, tou);
			    
			    // Register constant 1, readout type DIGITAL and initial read 0 are fixed for every
			    // row; BigDecimal here is the ICU class imported above, not java.math.
			    dataElement.put(STRUCTURE.list_REG_LIST.REG_CONST,new BigDecimal("1"));
			    dataElement.put(STRUCTURE.list_REG_LIST.READ_OUT_TYPE_CD,"DIGITAL");
			    dataElement.put(STRUCTURE.list_REG_LIST.INITIAL_READ,new BigDecimal("0"));
			    
			    // The list is attached to root from inside the loop, once per relationship. When
			    // the type has no relationships, root is returned without any REG_LIST list.
			    root.addList(meterRegList);	
			}
	
		// root is returned even when addError was called for a blank type code earlier in this
		// method.
		return root;
	
	}
				
	/**
	 * Copies digit counts and full scale for a UOM onto a row. It does nothing and returns null
	 * when the map was never built or has no entry for the UOM.
	 */
	private String[] getletRigtValFromMap(String uom,DataElement dataElement){
		// Stays null when nothing is copied, which is the value the caller gets back in that case.
		String[] mapValArry = null;
		// The map is null when read found no meter configuration, and has no entry when no
		// register shares this UOM. Both cases leave the row without digit counts and full scale.
		if(notNull(leftRightValMap) && notNull(leftRightValMap.get(uom))){
			// The value always splits into three parts because read writes zero in place of each
			// missing number. Example: "6,0,999999" gives left 6, right 0 and full scale 999999.
			mapValArry = leftRightValMap.get(uom).split(",");
			// The right-digit count also sets the decimal scale of the full scale value below.
			BigInteger rightVal = new BigInteger(mapValArry[1]);
			dataElement.put(STRUCTURE.list_REG_LIST.NBR_OF_DGTS_LFT_LBL,new BigInteger(mapValArry[0]));
			dataElement.put(STRUCTURE.list_REG_LIST.NBR_OF_DGTS_RGT_LBL,new BigInteger(mapValArry[1]));
			// Full scale is rescaled to the right-digit count with half-up rounding. Example:
			// "5,2,99999.999" gives full scale 100000.00, while "6,0,999999" keeps 999999 with
			// scale 0.
			dataElement.put(STRUCTURE.list_REG_LIST.FULL_SCALE,new BigDecimal(mapValArry[2]).setScale(rightVal.intValue(), BigDecimal.ROUND_HALF_UP));
		}
		// Returns the three split strings (left digits, right digits, full scale) when values were
		// copied, otherwise null.
		return mapValArry;
	}
}
