package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public class CmCACChangeServicePointStatusAfterFAComp_Impl extends CmCACChangeServicePointStatusAfterFAComp_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot{
	
	FieldActivity fieldActivity;
	
	ServicePoint servicePoint;
	
	String changeServicePointStatusTo = null;
	
	String abolish = null;
	
	@Override
	public void setFieldActivity(FieldActivity newFieldActivity) {
		
		this.fieldActivity = newFieldActivity;
		
	}

	@Override
	public void invoke() {

		// setFieldActivity must be called before invoke. An activity with no service point leaves
		// nothing changed.
		servicePoint = fieldActivity.getServicePoint();
		
		changeServicePointStatusTo = getChangeServicePointStatusTo();
		
		if(notNull(servicePoint)){
			
			// A parameter equal to abolished (trimmed, case ignored) abolishes the point and
			// stamps today's date as the abolished date.
			if(changeServicePointStatusTo.trim().equalsIgnoreCase(((Object)ServicePointStatusLookup.constants.ABOLISHED).toString().trim())){
				
				ServicePoint_DTO sp_Dto = servicePoint.getDTO();
				sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.ABOLISHED);
				sp_Dto.setAbolishedDate(getSystemDateTime().getDate());
				servicePoint.setDTO(sp_Dto);
				
			}
			
			// A parameter equal to in service returns the point to in service and clears the
			// abolished date. A value matching neither branch leaves the point untouched.
			if(changeServicePointStatusTo.trim().equalsIgnoreCase(((Object)ServicePointStatusLookup.constants.IN_SERVICE).toString().trim())){
				
				ServicePoint_DTO sp_Dto = servicePoint.getDTO();
				sp_Dto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
				sp_Dto.setAbolishedDate(null);
				servicePoint.setDTO(sp_Dto);
				
			}
			
			
		}
		
	}
	
}
