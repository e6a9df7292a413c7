/*
 * Validates a meter configuration's registers against its meter configuration type when it is
 * added or changed, and raises errors through addError. On add, it collects the trimmed
 * unit-of-measure code of each register in iteration order and compares that list with a fixed
 * expected list for each known type id. It then checks each register's how-to-use and consumption
 * flags by unit group. On change, only the flag checks run. The OA_HT_TOU and OA_KVAHCFG types use
 * a separate flag rule in both paths, and the read and element-add hooks pass through to the
 * superclass.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Maintenance extension validating the registers of a meter configuration
 * against its meter configuration type.
 */
public class CmMeterConfigurationMaintExt extends CmMeterConfigurationMaintExt_Gen {
	
	/**
	 * Per-instance logger, used only for info tracing of the type id and of which branch runs.
	 */
	Logger logger = LoggerFactory.getLogger(CmMeterConfigurationMaintExt.class);

	@Override
	public void afterAdd(DataElement dataElement) {
		
		// The primary row is cast to the meter configuration DTO, and the entity reached through
		// its id supplies the current register collection.
		MeterConfiguration_DTO meterConfiguration_DTO = (MeterConfiguration_DTO)dataElement.getPrimaryRow();
		MeterConfiguration meterConfiguration =  meterConfiguration_DTO.getId().getEntity();
		Set<Register> mConfigSet = meterConfiguration.getRegisters().asSet();
		UnitOfMeasure_Id uMeasure_Id;
		// Holds one trimmed unit-of-measure code per register, in the set's iteration order, for
		// comparison with the expected lists below.
		ArrayList<String> simpleTypeRegSet = new ArrayList<String> ();
		Iterator<Register> regIterator = mConfigSet.iterator();
		
		while(regIterator.hasNext())
		{
			Register reg = regIterator.next();
			uMeasure_Id = reg.getId().getEntity().getDTO().getUnitOfMeasureId();
			// Trimming makes padded codes compare equal to literals such as "KWH".
			simpleTypeRegSet.add(uMeasure_Id.getIdValue().trim());
		}
		
		// These are the expected code lists per type, compared with ArrayList.equals, which needs
		// the same length and the same element at each position. Duplicates therefore count and
		// order matters: for SIMKW, a collected ["KWH","KW"] passes while ["KW","KWH"] raises an
		// error.
		ArrayList<String> simpleRegSet = new ArrayList<String> ();
		ArrayList<String> simkwRegSet = new ArrayList<String> ();
		ArrayList<String> httouRegSet = new ArrayList<String> ();
		ArrayList<String> kvahcfgRegSet = new ArrayList<String> ();
		ArrayList<String> oahttouRegSet = new ArrayList<String> ();
		//Creating an array list for OA KVAHCFG
		ArrayList<String> oakvahcfgRegSet = new ArrayList<String> ();
		 
		simpleRegSet.add("KWH");
		
		simkwRegSet.add("KWH");
		simkwRegSet.add("KW");
		
		kvahcfgRegSet.add("KWH");
		kvahcfgRegSet.add("KVAH");
		kvahcfgRegSet.add("KVA");
		
		// With three KVAH entries, an HT-TOU configuration passes only with exactly five
		// registers, KWH first, KVAH second to fourth and KVA last.
		httouRegSet.add("KWH");
		httouRegSet.add("KVAH");
		httouRegSet.add("KVAH");
		httouRegSet.add("KVAH");
		httouRegSet.add("KVA");
		
		oahttouRegSet.add("KVAH");
		oahttouRegSet.add("KVAH");
		oahttouRegSet.add("KVAH");
		oahttouRegSet.add("KVAH");
		
		//Populating the KVAH value for OA KVAHCFG register configuration
		oakvahcfgRegSet.add("KVAH");
		MeterConfigurationType_Id meterConfigurationType_Id 
			= meterConfiguration_DTO.getMeterConfigurationTypeId(); 
		logger.info("Meter Configuration Type id is:" + meterConfigurationType_Id.getIdValue());
		// Each type id is tested on its own, so an id that matches none of these literals skips
		// the list check and only gets the flag checks.
		if(meterConfigurationType_Id.getIdValue().trim().equals("SIMPLE") && !(simpleTypeRegSet.equals(simpleRegSet)))
		   {
			   addError(MessageRepository.InvalidMeterConfig());
			}
		if(meterConfigurationType_Id.getIdValue().trim().equals("SIMKW") && !(simpleTypeRegSet.equals(simkwRegSet)))
		   {
			   addError(MessageRepository.InvalidMeterConfig());
			}
		if(meterConfigurationType_Id.getIdValue().trim().equals("KVAHCFG") && !(simpleTypeRegSet.equals(kvahcfgRegSet)))
		   {
			   addError(MessageRepository.InvalidMeterConfig());
			}
		if(meterConfigurationType_Id.getIdValue().trim().equals("HT-TOU") && !(simpleTypeRegSet.equals(httouRegSet)))
		   {
			   addError(MessageRepository.InvalidMeterConfig());
			}
				if(meterConfigurationType_Id.getIdValue().trim().equals("OA_HT_TOU") )
				{
					logger.info("Checking the register set of the OA HT TOU meter configuration type");
				   if(!(simpleTypeRegSet.equals(oahttouRegSet)))
				   {
					   addError(MessageRepository.InvalidMeterConfig());
					}
				}
				//Checking the register set of OA KVAHCFG meter config type
				if(meterConfigurationType_Id.getIdValue().trim().equals("OA_KVAHCFG") )
				{
					logger.info("Checking the register set of the OA_KVAHCFG meter configuration type");
				   if(!(simpleTypeRegSet.equals(oakvahcfgRegSet)))
				   {
					   addError(MessageRepository.InvalidMeterConfig());
					}
				}
		if(meterConfigurationType_Id.getIdValue().trim().equals("SIMPLE"))
		   {
			   addError(MessageRepository.checkMtrConfig());
			}
		
		// This is a second read of the same primary row, and its register set feeds the
		// per-register flag validation.
		MeterConfiguration_DTO meterConfigurationDTOInChange =
			(MeterConfiguration_DTO)dataElement.getPrimaryRow();
		
		MeterConfiguration meterConfigurationInChange = 
			meterConfigurationDTOInChange.getId().getEntity();
		Set<Register> registerSet = meterConfigurationInChange.getRegisters().asSet();
		Iterator<Register> registerIterator = registerSet.iterator();
		
		// Types other than OA_HT_TOU and OA_KVAHCFG use the unit-based rule; both OA types go to
		// the else branch, whatever its log text says.
		if(!((meterConfigurationType_Id.getIdValue().trim()).equals("OA_HT_TOU")) 
				&& !((meterConfigurationType_Id.getIdValue().trim()).equals("OA_KVAHCFG")) )
		{
			logger.info("Inside the block of other then OA HT TOU meter configuration type");
			while(registerIterator.hasNext())
			{
				Register register = registerIterator.next();
				UnitOfMeasure_Id uom_Id = 
					register.getId().getEntity().getDTO().getUnitOfMeasureId();
				
				//KW and KVA registers must be peak and consumptive, all others additive and subtractive
				if((uom_Id.getIdValue().trim().equals("KW")) || 
						(uom_Id.getIdValue().trim().equals("KVA")))
				{
						// Because of the else-if, each register raises at most one error: a KW
						// register that is not peak gets invalidHowToUseFlg and its consumption
						// type is not examined.
						if(!register.getId().getEntity().getDTO().getHowToUse().isPeak())
						{
							addError(MessageRepository.invalidHowToUseFlg());
						}
						else if(!register.getId().getEntity().getDTO().getConsumptionType().
								isConsumptive())
						{
								addError(MessageRepository.invalidUsageTypeFlg());
						}
						
				}
				else
				{
						// KVAH is not in the peak group, so a KVAH register here must be additive and
						// subtractive.
						if(!register.getId().getEntity().getDTO().getHowToUse().isAdditive())
						{
							addError(MessageRepository.invalidHowToUseFlg());
						}
						else if(!register.getId().getEntity().getDTO().getConsumptionType().
								isSubtractive())
						{
								addError(MessageRepository.invalidUsageTypeFlg());
						}
				}
		   }
			
			
		}
		
		else 
		{
		logger.info("Inside the block of OA HT TOU meter configuration type");
			// For both OA types, every register, whatever its unit, must have a subtractive
			// how-to-use and a consumptive consumption type.
			while(registerIterator.hasNext())
				{
					Register register = registerIterator.next();
					//If the register's how-to-use is not subtractive, an error is added
					
						if(!register.getId().getEntity().getDTO().getHowToUse().isSubtractive())
						{
							addError(MessageRepository.invalidHowToUseFlg());
						}
						else if(!register.getId().getEntity().getDTO().getConsumptionType().isConsumptive())
						{
								addError(MessageRepository.invalidUsageTypeFlg());
						}
			
				}
		}
		// Superclass add processing runs after all the checks, whether or not errors were added.
		super.afterAdd(dataElement);
	}

	/**
	 * Adds nothing beyond delegating to the superclass.
	 */
	@Override
	public void afterAddElement(String arg0, DataElement dataElement, BusinessEntity businessEntity) {
		
		
		super.afterAddElement(arg0, dataElement, businessEntity);
	}

	/**
	 * On change, only the per-register flag checks run, with no register-list comparison, under the
	 * same rule as on add.
	 */
	@Override
	public void afterChange(DataElement dataElement)
	{
		MeterConfiguration_DTO meterConfigurationDTOInChange =
			(MeterConfiguration_DTO)dataElement.getPrimaryRow();
		
		MeterConfiguration meterConfigurationInChange = 
			meterConfigurationDTOInChange.getId().getEntity();
		Set<Register> registerSet = meterConfigurationInChange.getRegisters().asSet();
		Iterator<Register> registerIterator = registerSet.iterator();
		UnitOfMeasure_Id uom_Id;
		logger.info("Meter configuration type id in the change mode is:" + 
					meterConfigurationDTOInChange.getMeterConfigurationTypeId().getIdValue());
		// The type id is trimmed before comparison, giving the same OA_HT_TOU and OA_KVAHCFG split
		// as afterAdd.
		if((!(meterConfigurationDTOInChange.getMeterConfigurationTypeId().getIdValue().trim().equals("OA_HT_TOU"))) 
				&& !(meterConfigurationDTOInChange.getMeterConfigurationTypeId().getIdValue().trim().equals("OA_KVAHCFG")))
		{
			logger.info("Inside the block of other then OA HT TOU and OA_KVAHCFG meter configuration type in case of Change Mode");
			while(registerIterator.hasNext())
			{
				Register register = registerIterator.next();
				uom_Id = 
					register.getId().getEntity().getDTO().getUnitOfMeasureId();

				//KW and KVA registers must be peak and consumptive, all others additive and subtractive
				if((uom_Id.getIdValue().trim().equals("KW")) || 
						(uom_Id.getIdValue().trim().equals("KVA")))
				{
						if(!register.getId().getEntity().getDTO().getHowToUse().isPeak())
						{
							addError(MessageRepository.invalidHowToUseFlg());
						}
						else if(!register.getId().getEntity().getDTO().getConsumptionType().
								isConsumptive())
						{
								addError(MessageRepository.invalidUsageTypeFlg());
						}
						
				}
				else
				{
						// Any unit other than KW or KVA, including KVAH, takes the additive and
						// subtractive rule.
						if(!register.getId().getEntity().getDTO().getHowToUse().isAdditive())
						{
							addError(MessageRepository.invalidHowToUseFlg());
						}
						else if(!register.getId().getEntity().getDTO().getConsumptionType().
								isSubtractive())
						{
								addError(MessageRepository.invalidUsageTypeFlg());
						}
				}
			
				
		   }
			
			
		}
		
		else 
		{
		logger.info("Inside the block of OA HT TOU meter configuration type");
			// The consumptive check on the consumption type runs only when the subtractive
			// how-to-use check passes, so each register raises at most one error.
			while(registerIterator.hasNext())
				{
					Register register = registerIterator.next();
					//If the register's how-to-use is not subtractive, an error is added
					
						if(!register.getId().getEntity().getDTO().getHowToUse().isSubtractive())
						{
							addError(MessageRepository.invalidHowToUseFlg());
						}
						else if(!register.getId().getEntity().getDTO().getConsumptionType().isConsumptive())
						{
								addError(MessageRepository.invalidUsageTypeFlg());
						}
			
				}
		}
		
		
	}

	/**
	 * super.afterAdd calls the superclass implementation, not the override above, so reading a
	 * record does not run the register validations; superclass read processing follows it.
	 */
	@Override
	public void afterRead(DataElement dataElement)
	{
		logger.info("value of the DataElement:" + dataElement);
		super.afterAdd(dataElement);
		super.afterRead(dataElement);
		
		
	}
}
