/*
 * Builds a new service point and a master service agreement with its sub agreements for the case
 * named in the input header. read resolves the master SA type within the CIS division and takes an
 * SP type from that type's SP type list. It then calls the business component in a fixed order:
 * create the service point, give it an operation area, build the SA DTO, create the SA linked to
 * the point, create the SA relationship, and create the sub agreements. Each step uses the result
 * of the one before it. Blank or unresolvable inputs add errors, and the returned DataElement is
 * new with no values set here.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmCACCreateNewSAandSP extends CmCACCreateNewSAandSP_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmCACCreateNewSAandSP.class);
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	DataElement dataElement;
	/**
	 * These fields hold each step's result during read and are replaced on every call.
	 */
	ServiceAgreement_DTO serviceAgreement_DTO = null;
	ServiceAgreement masterSA = null;
	ServiceAgreementRelationship saRelationship = null;

	@Override
	protected DataElement read(final PageHeader header) throws ApplicationError {
		logger.info("********Start method read******************************");
		dataElement = new DataElement();
		String masterSaType = getInputHeader().get(STRUCTURE.HEADER.MASTERSATYPE);
		String cisDivision = getInputHeader().get(STRUCTURE.HEADER.CIS_DIVISION);
		String caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
		ServicePoint servicePoint = null;
		CisDivision_Id cisDiv = new CisDivision_Id(cisDivision);
		// The case entity is fetched through getEntity each time it is used below, for its premise
		// and account.
		ToDoCase_Id caseID = new ToDoCase_Id(caseId);
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		// A blank or null master SA type skips all creation and adds the Master SA Type error.
		if (!isBlankOrNull(masterSaType)) {
			String spType = null;
			ServiceAgreementType_Id saType_Id = new ServiceAgreementType_Id(cisDiv, masterSaType);
			if (notNull(saType_Id.getEntity())) {
				// The loop keeps only the last SP type in iteration order: with three SP types
				// only the third is used, and with none spType stays null.
				Iterator itr = saType_Id.getEntity().getSpTypes().iterator();
				while (itr.hasNext()) {
					ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
					spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
				}

			} else {
				// This branch runs when the SA type code has no entity in the given CIS division.
				addError(MessageRepository.requiredValues("SA Type :" + masterSaType));
			}
			if (notNull(spType)) {
				if (!notNull(caseID.getEntity())) {
					addError(MessageRepository.invalidEntity("Case Id"));
				}
				logger.info("********create servicePoint******************************");
				// The service point is created for the case's premise with the chosen SP type.
				servicePoint = postDataToEntityChar.createServicePoint(spType, caseID.getEntity().getPremiseId());
				FieldServiceClass_Id fieldServiceClass_Id = new FieldServiceClass_Id("HARSC");
				// The operation area key pairs the new service point's id with a fixed field
				// service class code.
				ServicePointOperationArea_Id servicePointOperationArea_Id = new ServicePointOperationArea_Id(servicePoint.getId(), fieldServiceClass_Id);
                OperationalArea_Id operationalArea_Id = new OperationalArea_Id("HAR-OPS");
                setOperationArea(servicePointOperationArea_Id, operationalArea_Id);
				
				logger.info("********Create Master Service Agreement DTO******************************");
				// The DTO is built from the master SA type and the case's account and premise.
				serviceAgreement_DTO = postDataToEntityChar.createServiceAgreementDTO(masterSaType, caseID.getEntity().getAccountId(), caseID.getEntity().getPremiseId());
				logger.info("********Create Master Service Agreement and SASP******************************");
				// Creates the master SA and links it to the new service point.
				masterSA = postDataToEntityChar.serviceAgreementCreation(serviceAgreement_DTO, servicePoint);

				logger.info("********Create SA Relationship Type******************************");
				// The relationship type and the service provider come from the header through the
				// two getters below.
				saRelationship = postDataToEntityChar.createSARelationship(masterSA, getSARelationshipType(), getServiceProviderName());
				logger.info("********Get Valid Sub SA Types******************************");
				postDataToEntityChar.createSubServiceAgreement(saRelationship);

			} else {
				// This branch runs when the SA type is unresolved or lists no SP types.
				addError(MessageRepository.requiredValues("SP Type for " + masterSaType));
			}

		} else {
			addError(MessageRepository.invalidEntity("Master SA Type"));
		}
		logger.info("********end method read******************************");
		return dataElement;
	}


	/**
	 * Builds a DTO keyed by the service point and field service class pair, sets the operational
	 * area on it and creates the entity.
	 */
	void setOperationArea(ServicePointOperationArea_Id servicePointOperationArea_Id, OperationalArea_Id operationalArea_Id) {
        ServicePointOperationArea_DTO servicePointOperationArea_DTO = new ServicePointOperationArea_DTO();
        servicePointOperationArea_DTO.setId((EntityId) servicePointOperationArea_Id);
        servicePointOperationArea_DTO.setOperationsAreaId(operationalArea_Id);
        servicePointOperationArea_DTO.newEntity();
    }


	/**
	 * Resolves the SPR_CD header code to a ServiceProvider entity, not to a name, and returns
	 * whatever getEntity yields for that code.
	 */
	public final ServiceProvider getServiceProviderName() {
		String sprCd = getInputHeader().get(STRUCTURE.HEADER.SPR_CD);
		ServiceProvider_Id id = new ServiceProvider_Id(sprCd);
		return id.getEntity();
	}

	/**
	 * Resolves the SA_REL_TYPE_CD header code to its relationship type entity through getEntity.
	 */
	public final ServiceAgreementRelationshipType getSARelationshipType() {

		String SaRelTypeCd = getInputHeader().get(STRUCTURE.HEADER.SA_REL_TYPE_CD);

		ServiceAgreementRelationshipType_Id id = new ServiceAgreementRelationshipType_Id(SaRelTypeCd);

		return id.getEntity();
	}

}
