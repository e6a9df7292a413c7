/*
 * After each add or change of a field activity upload, runs two checks before handing off to the
 * generated superclass. The first tests the current user's authorization level against the
 * sanctioned load of the field activity's service point. The second requires each meter-read
 * step's read time to be no earlier than the last bill segment end read at that service point. The
 * other lifecycle hooks only delegate. The load check calls retrieveSanctionLoad first, because
 * the comparison reads the sanctionLoad field that this call fills in.
 */
package com.norritec.cm.domain.fieldWork;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.securityType.SecurityType;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityStepUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmFieldActivityUploadStagingMaintExt extends CmFieldActivityUploadStagingMaintExt_Gen {

	Logger logger = LoggerFactory.getLogger(CmFieldActivityUploadStagingMaintExt.class);
	FieldActivity fieldActivity;
	FieldServiceClass fieldServiceClass;
	UserGroup userGroup;
	UserGroupUser userGroupUser;
	SecurityType securityType;
	ServiceAgreement serviceAgreement;
	/**
	 * Instance state shared between retrieveSanctionLoad, which writes it, and
	 * validateSanctionLoad, which reads it, so it must be refreshed before every comparison.
	 */
	BigDecimal sanctionLoad;

	/**
	 * Invoked just before changes are written to the database.
	 */
	@Override
	public void aboutToChange(DataElement dataElement) {
		super.aboutToChange(dataElement);
	}

	/**
	 * Invoked just before the row is deleted.
	 */
	@Override
	public void aboutToDelete(DataElement dataElement) {
		super.aboutToDelete(dataElement);
	}

	/**
	 * Invoked just before the element is deleted.
	 */
	@Override
	public void aboutToDeleteElement(String elementName, DataElement dataElement, EntityId idToDelete) {
		super.aboutToDeleteElement(elementName, dataElement, idToDelete);
	}

	/**
	 * Invoked after the row has been added.
	 */
	@Override
	public void afterAdd(DataElement dataElement) {
		// Assumes the primary row is a FieldActivityUpload_DTO; its entity supplies both the field
		// activity and the step uploads checked below.
		FieldActivityUpload_DTO faDto = (FieldActivityUpload_DTO) dataElement.getPrimaryRow();
		validateSanctionLoad(faDto.getEntity().fetchIdFieldActivity());
		// Both checks add their errors before super.afterAdd runs.
		isMRStepHavingValidReadDTTM(faDto.getEntity());

		super.afterAdd(dataElement);
	}

	/**
	 * Invoked after the element has been added.
	 */
	@Override
	public void afterAddElement(String elementName, DataElement dataElement, BusinessEntity bo) {
		super.afterAddElement(elementName, dataElement, bo);
	}

	/**
	 * Invoked after the row has been changed.
	 */
	@Override
	public void afterChange(DataElement dataElement) {
		FieldActivityUpload_DTO faDto = (FieldActivityUpload_DTO) dataElement.getPrimaryRow();
		// Edits go through the same two checks as adds, so a changed upload is revalidated against
		// current agreements and reads.
		validateSanctionLoad(faDto.getEntity().fetchIdFieldActivity());
		isMRStepHavingValidReadDTTM(faDto.getEntity());

		super.afterChange(dataElement);
	}

	/**
	 * Invoked after the element has been changed.
	 */
	@Override
	public void afterChangeElement(String elementName, DataElement dataElement, BusinessEntity bo) {
		super.afterChangeElement(elementName, dataElement, bo);
	}

	/**
	 * Called after the copy action is complete.
	 */
	@Override
	public void afterCopy(PageHeader sourcePageHeader, PageHeader copiedPageHeader) {
		super.afterCopy(sourcePageHeader, copiedPageHeader);
	}

	/**
	 * Invoked after the element is populated.
	 */
	@Override
	public void afterPopulateElement(String elementName, DataElement dataElement, BusinessEntity bo) {
		super.afterPopulateElement(elementName, dataElement, bo);
	}

	/**
	 * Invoked after the list is populated.
	 */
	@Override
	public void afterPopulateList(String listName, ItemList itemList, SimpleEntityList simpleEntityList, BusinessEntity bo) {
		super.afterPopulateList(listName, itemList, simpleEntityList, bo);
	}

	/**
	 * Invoked after the row has been read.
	 */
	@Override
	public void afterRead(DataElement dataElement) {
		super.afterRead(dataElement);
	}

	/**
	 * Invoked after the list is saved.
	 */
	@Override
	public void afterSaveList(String listName, ItemList itemList, SimpleEntityList simpleEntityList, BusinessEntity bo) {
		super.afterSaveList(listName, itemList, simpleEntityList, bo);
	}

	/**
	 * Invoked when the row is defaulted for add.
	 */
	@Override
	public DataElement defaultForAdd(DataElement dataElement) {
		return super.defaultForAdd(dataElement);
	}

	/**
	 * Invoked when the element is defaulted through the defaultElement command.
	 */
	@Override
	public void processDefault(String elementName, DataElement dataElement) {
		super.processDefault(elementName, dataElement);
	}

	/**
	 * Passes as soon as any row for any of the user's groups has an authorization level at or
	 * above the sanction load. When no row passes, one error is added for the last level found
	 * below it, or for 0 when the groups have no row.
	 */
	private void validateSanctionLoad(FieldActivity fieldActivity) {

		FieldActivityType fieldActivityType = fieldActivity.getFieldActivityType();
		// Must run before the loop, since every comparison below reads the sanctionLoad it sets.
		retrieveSanctionLoad(fieldActivity);
		ApplicationService_Id applicationService_Id = new ApplicationService_Id("CILOFSUP");

		// If this application service entity does not exist, the whole authorization check is
		// skipped and no error is added.
		if (notNull(applicationService_Id.getEntity())) {

			fieldServiceClass = fieldActivityType.getFieldServiceClass();
			// Each element of the active user's group set is a UserGroupUser link, from which the
			// group id is taken.
			Set ugSet = getActiveContextUser().getGroups().asSet();
			Iterator ugIterator = ugSet.iterator();
			String failedLevel = null;

			while (ugIterator.hasNext()) {

				userGroupUser = (UserGroupUser) ugIterator.next();
				userGroup = userGroupUser.getId().getUserGroup();
				logger.info("Executing Auth level NBR >>>>>>>>>..");
				// Rows are matched on user group, application service and the field service class
				// of the activity's type; the class code is appended into the text while the other
				// two values are bound.
				PreparedStatement ugsStmt = createPreparedStatement(new StringBuilder()
						.append("select AUTH_LEVEL_NBR from CI_USR_GRP_SC usg  where usg.USR_GRP_ID=:userGroup and usg.APP_SVC_ID=:applicationService and usg.sc_type_CD='")
						.append(fieldServiceClass.getId().getIdValue()).append("' ").toString());
				ugsStmt.bindId("userGroup", (StringId) userGroup.getId());
				ugsStmt.bindId("applicationService", (StringId) applicationService_Id);
				List<SQLResultRow> ugsList = ugsStmt.list();

				if (ugsList.size() > 0) {
					logger.info(new StringBuilder().append("User List >>>>> >>>>>>>>>..").append(ugsList.size()).toString());
					for (SQLResultRow security : ugsList) {
						String authorizationLevelNumber = security.getString("AUTH_LEVEL_NBR");
						// A level of exactly ">4" (after trim) has its first character dropped and
						// is compared as 4. Any other text is parsed as a number directly below,
						// and text that is not numeric makes the BigDecimal constructor throw.
						if (authorizationLevelNumber.trim().equalsIgnoreCase(">4")) {
							authorizationLevelNumber = authorizationLevelNumber.substring(1);

							// For example, with a load of 3 the value 4 returns at once; with a
							// load of 10 it records "4" as the failed level.
							if (new BigDecimal(authorizationLevelNumber.trim()).compareTo(sanctionLoad) >= 0) {
								return;
							} else {
								failedLevel = authorizationLevelNumber.trim();
							}
						}

						// A ">4" value that failed above reaches this step too as "4" and fails
						// again, so failedLevel ends the same.
						if (new BigDecimal(authorizationLevelNumber.trim()).compareTo(sanctionLoad) >= 0) {
							return;

						} else {
							// Keeps only the most recent failing value, which depends on set
							// iteration and row order. With levels "5" then ">4" against a load of
							// 10, the error reports "4".
							failedLevel = authorizationLevelNumber.trim();
						}

					}
				}

			}
			// No row of any group allows the load: a user whose groups have no row holds no level (0).
			addError(MessageRepository.invalidAuthorizationNumber(notNull(failedLevel) ? failedLevel : "0"));

		}

	}

	/**
	 * Each service agreement linked to the service point overwrites sanctionLoad, so the last one
	 * returned by the query wins. With no linked agreement, the load is zero.
	 */
	private void retrieveSanctionLoad(FieldActivity fieldActivity) {

		ServicePoint servicePoint = fieldActivity.getServicePoint();
		Query<ServiceAgreementServicePoint> saspQuery = createQuery(
				" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:servicePoint ");
		saspQuery.bindEntity("servicePoint", servicePoint);
		List<ServiceAgreementServicePoint> saspList = saspQuery.list();
		// Reset first so a load from an earlier call is not reused when the service point has no
		// agreements.
		this.sanctionLoad = BigDecimal.ZERO;
		for (ServiceAgreementServicePoint sasp : saspList) {
			// Replaces rather than adds: with agreements worth 10 and 20 returned in that order,
			// the load is 20.
			this.sanctionLoad = retrieveAllowedConsumption(sasp.getServiceAgreement());
		}

	}

	// Sums the sanctioned contract quantities, converting BHP and kVA values to kW
	private BigDecimal retrieveAllowedConsumption(ServiceAgreement sa) {
		ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
		// Contract quantity types other than the three codes below add nothing; codes are compared
		// after trim and are case-sensitive.
		BigDecimal allowedConsumption = BigDecimal.ZERO;

		for (ServiceAgreementContractQuantity sacq : sacqs) {
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {
				// For example, 10 SANCBHP adds about 7.46.
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
			}

			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW"))
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());

			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
				// For example, 9 SANCKVA adds about 10, so 10 BHP, 5 kW and 9 kVA together give
				// about 22.46.
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
			}

		}
		return allowedConsumption;
	}

	private void isMRStepHavingValidReadDTTM(FieldActivityUpload faUpload) {

		logger.info("Validating  Meter ReadDateTime with Previous BillSegment End Read DateTime");

		// Every step upload of the row is checked; a step adds an error only when it has a badge
		// number and the service point has register reads.
		Iterator stepIterator = faUpload.getFieldActivityStepUploads().asSet().iterator();

		while (stepIterator.hasNext()) {
			FieldActivityStepUpload faStpUpld = (FieldActivityStepUpload) stepIterator.next();

			String badgeNumber = faStpUpld.getBadgeNumber();
			// A null badge becomes empty so the trim below cannot fail, and the step is then
			// skipped as blank.
			if (isNull(badgeNumber))
				badgeNumber = "";

			DateTime faUpldReadDttm = faStpUpld.getReadDateTime();

			if (!isBlankOrNull(badgeNumber.trim())) {

				logger.info(new StringBuilder().append("Badge Number:").append(badgeNumber).toString());

				// The service point comes from the upload's field activity, so all steps of one
				// upload are compared with the same reads.
				ServicePoint servicePoint = faUpload.fetchIdFieldActivity().getServicePoint();
				Query query = createQuery(" from BillSegmentRegisterRead bsegRead where bsegRead.id.servicePointIdString=:spId");
				query.bindStringProperty("spId", BillSegmentRegisterRead.properties.servicePointIdString, servicePoint.getId().getIdValue().trim());
				// Only the end read date is selected, so firstRow returns a DateTime rather than
				// an entity.
				query.addResult("readDttm", "bsegRead.endReadDateTime");
				query.orderBy("readDttm", -1);
				// With no earlier bill segment reads at this service point, the step passes
				// without comparison.
				if (query.list().size() > 0) {

					// Under the -1 ordering on readDttm, the first row is the date taken as the
					// previous bill segment end read.
					DateTime lastBsegReadDttm = (DateTime) query.firstRow();
					logger.info(new StringBuilder().append("Previous BillSegment EndReadDTTM ").append(lastBsegReadDttm).toString());
					// Only a strictly earlier read time fails, so a read at exactly the previous
					// end read time passes; the message carries that previous date.
					if (faUpldReadDttm.isBefore(lastBsegReadDttm))
						this.addError(MessageRepository.faupldMrDttmNotBeforePrevBsegMRDttm(lastBsegReadDttm.toString()));
				}
			}
		}
	}
}
