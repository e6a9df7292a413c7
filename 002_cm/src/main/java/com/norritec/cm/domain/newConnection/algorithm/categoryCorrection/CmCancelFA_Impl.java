/*
 * Cancels the pending field activities of one configured type on the most recently installed
 * service point of the case's premise. invoke finds service points with status R, newest
 * installation first, and lists that point's activities of the type in soft parameter 0. Each
 * pending one is set to canceled, with cancel reason OTHERS when that reason exists. setCase must
 * come before invoke, and setNextCaseStatus has no effect.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmCancelFA_Impl extends CmCancelFA_Gen implements ExitStatusAlgorithmSpot {
	
	/**
	 * Set by setCase; invoke reads the premise from it.
	 */
	ToDoCase todoCase = null;
	private static final Logger logger = LoggerFactory.getLogger(CmCancelFA_Impl.class);

	@Override
	public void setCase(ToDoCase arg0) {
		todoCase = arg0;
	}

	@Override
	public void setNextCaseStatus(CaseStatus arg0) {
		// Not Used at present

	}

	@Override
	public void invoke() {
		logger.info("Enter into invoke() of  CmCancelFA_Impl and find PremiseId-->");
		
		Premise_Id premId = todoCase.getPremiseId();
		ServicePoint_Id spId = null;
		Query<QueryResultRow> getSpId = null;
		Query getFaIds = null;
		
		logger.info("Get Latest SP from  PremiseId-->"+todoCase.getPremiseId());
        StringBuilder fetchServicePoint = new StringBuilder();
		fetchServicePoint.append(" from ServicePoint sp ");
		fetchServicePoint.append(" where sp.premise =:premId ");
		fetchServicePoint.append(" and sp.servicePointStatus = 'R' ");
		getSpId = createQuery(fetchServicePoint.toString());
		getSpId.bindId("premId", premId);
		getSpId.addResult("spType", "sp.id");
		getSpId.addResult("installationDate", "sp.installationDate");
		// latest installation first
		getSpId.orderBy("installationDate", -1);
		// With no matching service point, spId stays null and is still bound in the activity query
		// below.
		if(getSpId.list().size()>0)
		{
			logger.info("Get Latest SP from  PremiseId-->"+getSpId.firstRow());
			QueryResultRow qrySP =getSpId.firstRow();
			// The alias spType carries sp.id, so the cast to ServicePoint_Id matches the result
			// added above.
			spId =   (ServicePoint_Id) qrySP.get("spType");
			logger.info("Get Latest SP ID-->"+spId);
		}
		
		// The type code is trimmed and written into the query text instead of being bound, and
		// getFAType returns null when parameter 0 is unset.
		String faType = getFAType().getId().getIdValue().trim();
		
		StringBuilder faIdsQuery = new StringBuilder();
	    faIdsQuery.append(" from FieldActivity fa ");
	    faIdsQuery.append(" where fa.servicePoint =:spId ");
	    faIdsQuery.append(" and fa.fieldActivityType ='"+faType+"' ");
	    getFaIds = createQuery(faIdsQuery.toString());
	    getFaIds.bindId("spId", spId);
	    getFaIds.addResult("faIds", "fa.id");
	    
	  
	         
		  List<FieldActivity_Id> faIds =new ArrayList<FieldActivity_Id>();
		  // Each element is an activity id, because fa.id is the only result added to the query.
		  faIds = (List<FieldActivity_Id>) getFaIds.list();
		  logger.info("Get Latest FA List-->"+faIds.size());
		  
		  if(!isNull(faIds) && faIds.size() >0 )
		  {
			  for(FieldActivity_Id ids : faIds )
			  {
				// Changes made on the DTO reach the entity only through the setDTO call at the end
				// of this loop body.
				FieldActivity_DTO fieldDto = ids.getEntity().getDTO();
				// Only pending activities change to canceled. All other activities are left
				// untouched.
				if(!fieldDto.getFieldActivityStatus().equals(FieldActivityStatusLookup.constants.PENDING))
					continue;
				// For example, an activity already completed or canceled skips this and keeps its
				// status.
				fieldDto.setFieldActivityStatus(FieldActivityStatusLookup.constants.CANCELED);
				
				// The reason is attached only if an entity with id OTHERS exists; otherwise the
				// activity is canceled with no reason set.
				FieldActivityCancelReason_Id fActivityCancelReason_Id = new FieldActivityCancelReason_Id("OTHERS");
				if(!isNull(fActivityCancelReason_Id.getEntity()))
				{
					fieldDto.setCancelReasonId(fActivityCancelReason_Id);
				 }
				
				// Writes the canceled status, and the reason if any, back to the activity.
				ids.getEntity().setDTO(fieldDto);
				
			}
		  }
   }
}
