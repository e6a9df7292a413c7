/*
 * After a meter configuration is added or changed, sets the full scale of each of its registers
 * from that register's count of digits left of the decimal point. Both hooks run the same steps.
 * Each takes the configuration from the item's primary row and reaches its registers through the
 * entity id. It then builds the value and writes it back through the register's DTO.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceExt;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_DTO;

import java.util.Set;

public class CmMeterConfigPageMaintExtension extends CmMeterConfigPageMaintExtension_Gen {
	public void afterAdd(DataElement originalItem) {
		
		MeterConfiguration_DTO mtrConfigDto = (MeterConfiguration_DTO) (Object) originalItem.getPrimaryRow();
		MeterConfiguration_Id mtrConfId = mtrConfigDto.getEntity().getId();
		
		Set<Register> regSet = mtrConfId.getEntity().getRegisters().asSet();
		for (Register reg: regSet) {
		int i = 0;
		
		// full scale is all nines for the left digits, with two decimals
		String scale = "";
		// For example, five left digits give 99999.99. The right-digit count plays no part, so the
		// result always has exactly two decimals.
		for (i = 0; i < reg.getNumberOfDigitsLeft().intValue(); i++)
		scale = scale + "9";
		String fullScale = scale + "." + "99";
			 
		// The DTO is edited and then passed back with setDTO, which applies the new full scale to
		// the register.
		Register_DTO regDto = reg.getDTO();
		regDto.setFullScale(new BigDecimal(fullScale));
		reg.setDTO((DataTransferObject) regDto);
		}
		}

		public void afterChange(DataElement originalItem) {
		MeterConfiguration_DTO mtrConfigDto = (MeterConfiguration_DTO) (Object) originalItem.getPrimaryRow();
		MeterConfiguration_Id mtrConfId = mtrConfigDto.getEntity().getId();
			 
		Set<Register> regSet = mtrConfId.getEntity().getRegisters().asSet();
		for (Register reg: regSet) {
		int i = 0;
		
		String scale = "";
		for (i = 0; i < reg.getNumberOfDigitsLeft().intValue(); i++)
		scale = scale + "9";
		String fullScale = scale + "." + "99";
		
		Register_DTO regDto = reg.getDTO();
		regDto.setFullScale(new BigDecimal(fullScale));
		reg.setDTO((DataTransferObject) regDto);
		}
		}
}
