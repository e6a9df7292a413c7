/*
 * Rejects a field activity upload whose work date is later than the expiry date of a service
 * agreement linked to the activity's service point. getValidationRules returns the single rule
 * built by validateWorkDateTime, which wraps ValidatFaUploadStage in a CustomRule. The check
 * itself runs in validateAdd, which uses queries to walk from the upload to its field activity,
 * service point, service agreement link and service agreement.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmFieldActivityStageUp_CHandler extends AbstractChangeHandler<FieldActivityUpload>{

	public static class ValidatFaUploadStage extends AbstractCustomValidation<FieldActivityUpload>{

		/**
		 * Lists workDateTime as the only property this validation is tied to.
		 */
		@SuppressWarnings("rawtypes")
		public Property[] getValidatedProperties() {

			return new Property[] { FieldActivityUpload.properties.workDateTime };

		}
		private static final Logger logger = LoggerFactory.getLogger(CmFieldActivityStageUp_CHandler.class);
		/**
		 * Any missing link stops the check: when there is no service agreement link, or either
		 * date is null, the method ends without adding an error.
		 */
		public void validateAdd(FieldActivityUpload entity) {

			Date workdate = entity.getWorkDateTime().getDate();
			logger.info("the workdate is   "+ workdate);

			FieldActivity_Id faid = entity.fetchIdFieldActivity().getId();
			logger.info("the fa id is ***********"+faid);

			Query sqlquery=createQuery("from FieldActivity fa where fa.id=:faid");
			sqlquery.bindId("faid", (StringId)faid);
			FieldActivity fa = (FieldActivity) sqlquery.firstRow();

			ServicePoint_Id sp_id = fa.getServicePoint().getId();
			// Only the first link row returned is used, so when a service point has several
			// agreements, just one expiry date is compared.
			Query saspquery=createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:sp_id");
			saspquery.bindId("sp_id", (StringId)sp_id);
			ServiceAgreementServicePoint saspid= (ServiceAgreementServicePoint) saspquery.firstRow();
			if (saspid == null)
				return;


			ServiceAgreement_Id sa_id = saspid.getServiceAgreement().getId();
			logger.info("Getting SA Id  ***********"+sa_id.getIdValue());

			Query saQuery=createQuery("from ServiceAgreement sa where sa.id=:sa_id");
			saQuery.bindId("sa_id", (StringId)sa_id);
			ServiceAgreement sa =(ServiceAgreement) saQuery.firstRow();
			Date expiredate = sa.getExpireDate();

			logger.info("the expire date is   "+ expiredate);

			if (notNull(workdate)&& notNull(expiredate)) {
				// isSameOrBefore lets equal dates pass: a work date of the 10th with an expiry of
				// the 10th only logs success, while a work date of the 11th adds the error.
				if (workdate.isSameOrBefore(expiredate))
					logger.info("Correct,work date is same or before the expire date");
				else
					addError(MessageRepository.invalidworkdate("WorkDate cannot be greater then expire date"));


			}

		}
	}

	public ValidationRule[] getValidationRules() {

		return new ValidationRule[] { validateWorkDateTime() };
	}

	@SuppressWarnings("rawtypes")
	public static ValidationRule validateWorkDateTime() {
		@SuppressWarnings("unchecked")
		CustomRule validateWorkdate = new CustomRule("Check Work Date Time","Validating FieldActivityUpload",
				ValidatFaUploadStage.class);
		return validateWorkdate;
	}

}
