/*
 * Change handler that, whenever a service point is added or changed, stamps the point's UPDDTTM
 * characteristic with the current system date-time as text. If the point has no effective
 * characteristic of that type, a new child row is added, effective from today's date; otherwise
 * the existing effective row is updated in place. In both paths the value goes into the field that
 * matches the characteristic type's kind: predefined value, first foreign key, or ad hoc value.
 */
package com.norritec.cm.domain.customerinfo.servicePoint;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;

public class CmServicePoint_CHandler extends
		AbstractChangeHandler<ServicePoint> {

	@Override
	public void handleAddOrChange(ServicePoint newOrChangedEntity,
			DataTransferObject<ServicePoint> oldEntityDTO) {
		String updDttm="UPDDTTM";
		Date effectiveDate= getSystemDateTime().getDate();
		CharacteristicType_Id spCharIdupdDttmId = new CharacteristicType_Id(updDttm);
		CharacteristicType spCharIdupdDttm = spCharIdupdDttmId.getEntity();
		// Looks up the row in effect now; a null result sends control to the add path below.
		ServicePointCharacteristic spCharUpdDttm=newOrChangedEntity.getEffectiveCharacteristic(spCharIdupdDttm);
		if(isNull(spCharUpdDttm)){
			ServicePointCharacteristic_DTO spCharDTO =newOrChangedEntity.getCharacteristics().newChildDTO();
			// The characteristic type decides which value field is filled; any type that is
			// neither predefined nor foreign key falls through to the ad hoc field.
			if (spCharIdupdDttm.getCharacteristicType().isPredefinedValue()) {
				spCharDTO.setCharacteristicValue((getSystemDateTime().toString().trim()));
				}
			else if (spCharIdupdDttm.getCharacteristicType().isForeignKeyValue()){
				spCharDTO.setCharacteristicValueForeignKey1((getSystemDateTime().toString().trim()));
			}
			else (spCharDTO).setAdhocCharacteristicValue((getSystemDateTime().toString().trim()));
			// The new row is keyed by the characteristic type and is effective from the system
			// date only, not the time.
			newOrChangedEntity.getCharacteristics().add(spCharDTO,spCharIdupdDttmId, (effectiveDate));
		}	
			else {
				ServicePointCharacteristic_DTO spCharDTO =spCharUpdDttm.getDTO();
				if (spCharIdupdDttm.getCharacteristicType().isPredefinedValue()) {
					spCharDTO.setCharacteristicValue((getSystemDateTime().toString().trim()));
					}
				else if (spCharIdupdDttm.getCharacteristicType().isForeignKeyValue()){
					spCharDTO.setCharacteristicValueForeignKey1((getSystemDateTime().toString().trim()));
				}
				else (spCharDTO).setAdhocCharacteristicValue((getSystemDateTime().toString().trim()));
				// Writing the DTO back updates the existing row rather than adding a new
				// effective-dated one.
				spCharUpdDttm.setDTO(spCharDTO);
			}
		}
				
}
