/*
 * Clears meter reading assignments from every service point on the case's premise. setCase stores
 * the case; invoke reads its premise and lists all service points on it. For each one, it blanks
 * the meter read cycle, route and route sequence, then saves the updated DTO.
 * getShouldAutoTransition returns Bool.TRUE, the next-status getters return null, and the next
 * status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public class CmRemoveServiceCycleAndRouteCode_Impl extends
		CmRemoveServiceCycleAndRouteCode_Gen implements EnterStatusAlgorithmSpot {
	
	ToDoCase  toDoCase;
	@Override	
	public void setCase(ToDoCase newCase){
		toDoCase = newCase;
	}
	
	@Override	
	public void setNextCaseStatus(CaseStatus nextCaseStatus){
		
	}
	
	
	@Override
	public String getNextCaseStatus() {
		return null;
	}


	@Override
	public String getNextTransCondition() {
		return null;
	}


	@Override
	public Bool getShouldAutoTransition() {
		
		return Bool.TRUE;
	}


	@Override
	public void invoke() {
		Premise premise_Id = toDoCase.getPremiseId().getEntity();
				
		Query<ServicePoint> spointQuery = createQuery("from ServicePoint sp where sp.premise=:prem");
		spointQuery.bindEntity("prem", (SimpleKeyedBusinessEntity)premise_Id);
		List<ServicePoint> spointList = spointQuery.list();

		if (spointList.size() > 0){
			for (ServicePoint spList : spointList) {
				ServicePoint_Id servicePoint_Id = spList.getId();
				ServicePoint servicePoint = servicePoint_Id.getEntity();
				ServicePoint_DTO spDto = servicePoint.getDTO();
				// The cycle becomes an id built from an empty string, the route an empty string
				// and the sequence null; the changes take effect only through the setDTO call
				// below.
				spDto.setMeterReadCycleId(new MeterReadCycle_Id(""));
				spDto.setMeterReadRoute("");
				spDto.setMeterReadCycleRouteSequence(null);
				servicePoint.setDTO((DataTransferObject) spDto);
			}
		}
}
}
