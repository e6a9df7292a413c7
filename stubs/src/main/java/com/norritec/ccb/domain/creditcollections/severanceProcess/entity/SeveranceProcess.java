/*
 * Stand-in for the host framework: a severance process (CI_SEV_PROC), keyed by SEV_PROC_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

@SuppressWarnings("rawtypes")
public interface SeveranceProcess extends SimpleKeyedBusinessEntity<SeveranceProcess> {

	public static final EntityProperties properties = new EntityProperties();

	public SeveranceProcess_Id getId();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreement_Id getServiceAgreementId();

	public SeveranceProcessTemplate getSeveranceProcessTemplate();

	public SeveranceProcessTemplate_Id getSeveranceProcessTemplateId();

	public SeveranceStatusLookup getSeveranceStatus();

	public SeveranceStatusReasonLookup getSeveranceStatusReason();

	public String getComments();

	public DateTime getCreationDateTime();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getTriggerBusinessProcess();

	public SeveranceProcessSeveranceEvents getSeveranceEvents();

	/** Cancels the severance process: status inactive, with the reason. */
	public default void cancel(SeveranceStatusReasonLookup reason, Bool isSystemCancel) {
		SeveranceProcess_DTO dto = getDTO();
		dto.setSeveranceStatus(SeveranceStatusLookup.constants.INACTIVE);
		dto.setSeveranceStatusReason(reason);
		setDTO(dto);
	}

	public SeveranceProcessTemplate fetchSeveranceProcessTemplate();

	public SeveranceProcess_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SeveranceProcess> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SeveranceProcess> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SEV_PROC", ServiceAgreement.class, "SA_ID");

		public final ManyToOnePropertyValue<SeveranceProcessTemplate> severanceProcessTemplate = new ManyToOnePropertyValue<SeveranceProcessTemplate>(this, "severanceProcessTemplate", "CI_SEV_PROC", SeveranceProcessTemplate.class, "SEV_PROC_TMPL_CD");

		public final LookupProperty<SeveranceStatusLookup> severanceStatus = new LookupProperty<SeveranceStatusLookup>(new SinglePropertyStaticMetadata(this, "severanceStatus", "CI_SEV_PROC", "SEV_PROC_STATUS_FLG", false, 4, 0));

		public final LookupProperty<SeveranceStatusReasonLookup> severanceStatusReason = new LookupProperty<SeveranceStatusReasonLookup>(new SinglePropertyStaticMetadata(this, "severanceStatusReason", "CI_SEV_PROC", "SEV_PROC_STAT_RSN_FLG", false, 4, 0));

		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments", "CI_SEV_PROC", "COMMENTS", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_SEV_PROC", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_SEV_PROC", Currency.class, "CURRENCY_CD");

		public final BooleanProperty triggerBusinessProcess = new BooleanProperty(new SinglePropertyStaticMetadata(this, "triggerBusinessProcess", "CI_SEV_PROC", "TRIGGER_BPA_SW", false, 1, 0));

		public final SeveranceEvents severanceEvents = new SeveranceEvents(this, "severanceEvents", "CI_SEV_EVT");

		public final VersionProperty version = new VersionProperty(this, "CI_SEV_PROC");

		public final IdProperty<SeveranceProcess> id = new IdProperty<SeveranceProcess>(this, "CI_SEV_PROC", "CI_SEV_PROC_PK", "CI");

		public static class SeveranceEvents extends ChildCollectionProperty {

			SeveranceEvents(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return SeveranceEvent.properties;
			}
		}
	}
}
