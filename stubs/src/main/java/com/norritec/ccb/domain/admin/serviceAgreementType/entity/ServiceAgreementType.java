/*
 * Stand-in for the host framework: a service agreement type (CI_SA_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.PaymentPriorityLookup;
import com.norritec.ccb.api.lookup.SpecialRoleLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.revenueClass.entity.RevenueClass;
import com.norritec.ccb.domain.admin.revenueClass.entity.RevenueClass_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface ServiceAgreementType extends CompositeKeyedBusinessEntity<ServiceAgreementType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementType_Id getId();

	public ServiceAgreementTypeCharacteristics getCharacteristics();

	public DebtClass getDebtClass();

	public GeneralLedgerDistributionCode getDistributionCode();

	public Bool getDoNotOverpay();

	public Bool getIsLatePaymentCharge();

	public PaymentPriorityLookup getPaymentPriority();

	public RevenueClass_Id getRevenueClassId();

	public ServiceType getServiceType();

	public ServiceAgreementTypeSpTypes getSpTypes();

	public SpecialRoleLookup getSpecialRole();

	public CisDivision fetchIdDivision();

	public String fetchIdSaType();

	public ServiceAgreementType_DTO getDTO();

	/** The description in the language table CI_SA_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_SA_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<ServiceAgreementType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CisDivision> division = new ManyToOnePropertyValue<CisDivision>(this, "division", "CI_SA_TYPE", CisDivision.class, "CIS_DIVISION");

		public final StringProperty saType = new StringProperty(new SinglePropertyStaticMetadata(this, "saType", "CI_SA_TYPE", "SA_TYPE_CD", true, 30, 0));

		public final BooleanProperty doNotOverpay = new BooleanProperty(new SinglePropertyStaticMetadata(this, "doNotOverpay", "CI_SA_TYPE", "NO_OVERPAY_SW", false, 1, 0));

		public final BooleanProperty isLatePaymentCharge = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isLatePaymentCharge", "CI_SA_TYPE", "LATE_PAY_CHARGE_SW", false, 1, 0));

		public final ManyToOnePropertyValue<ServiceType> serviceType = new ManyToOnePropertyValue<ServiceType>(this, "serviceType", "CI_SA_TYPE", ServiceType.class, "SVC_TYPE_CD");

		public final BooleanProperty isSubServiceAgreement = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isSubServiceAgreement", "CI_SA_TYPE", "SUB_SA_SW", false, 1, 0));

		public final ManyToOnePropertyValue<RevenueClass> revenueClassId = new ManyToOnePropertyValue<RevenueClass>(this, "revenueClassId", "CI_SA_TYPE", RevenueClass.class, "REV_CL_CD");

		public final ManyToOnePropertyValue<DebtClass> debtClass = new ManyToOnePropertyValue<DebtClass>(this, "debtClass", "CI_SA_TYPE", DebtClass.class, "DEBT_CL_CD");

		public final ManyToOnePropertyValue<GeneralLedgerDistributionCode> distributionCode = new ManyToOnePropertyValue<GeneralLedgerDistributionCode>(this, "distributionCode", "CI_SA_TYPE", GeneralLedgerDistributionCode.class, "DST_ID");

		public final LookupProperty<PaymentPriorityLookup> paymentPriority = new LookupProperty<PaymentPriorityLookup>(new SinglePropertyStaticMetadata(this, "paymentPriority", "CI_SA_TYPE", "PAY_PRIORITY_FLG", false, 30, 0));

		public final LookupProperty<SpecialRoleLookup> specialRole = new LookupProperty<SpecialRoleLookup>(new SinglePropertyStaticMetadata(this, "specialRole", "CI_SA_TYPE", "SPECIAL_ROLE_FLG", false, 30, 0));

		public final BooleanProperty isServicePointRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isServicePointRequired", "CI_SA_TYPE", "SP_REQ_SW", false, 1, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_SA_TYPE_CHAR");

		public final SpTypes spTypes = new SpTypes(this, "spTypes", "CI_SA_TYPE_SPTY");

		public final IdProperty<ServiceAgreementType> id = new IdProperty<ServiceAgreementType>(this, "CI_SA_TYPE", "CI_SA_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_TYPE");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementTypeCharacteristic.properties;
			}
		}

		public static class SpTypes extends ChildCollectionProperty {

			SpTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementTypeSpType.properties;
			}
		}
	}
}
