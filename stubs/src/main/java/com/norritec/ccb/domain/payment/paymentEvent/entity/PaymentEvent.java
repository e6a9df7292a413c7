/*
 * Stand-in for the host framework: a payment event (CI_PAY_EVENT), keyed by PAY_EVENT_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface PaymentEvent extends SimpleKeyedBusinessEntity<PaymentEvent> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentEvent_Id getId();

	public Date getPaymentDate();

	public DateTime getCreationDateTime();

	public String getDocumentId();

	public PaymentEventPaymentTenders getPaymentTenders();

	public PaymentEventPaymentEventCharacteristics getPaymentEventCharacteristics();

	public PaymentEvent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentEvent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentEvent> referencingProperty) {
			super(referencingProperty);
		}

		public final DateProperty paymentDate = new DateProperty(new SinglePropertyStaticMetadata(this, "paymentDate", "CI_PAY_EVENT", "PAY_DT", false, 10, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_PAY_EVENT", "CRE_DTTM", false, 26, 0));

		public final StringProperty documentId = new StringProperty(new SinglePropertyStaticMetadata(this, "documentId", "CI_PAY_EVENT", "DOC_ID", false, 254, 0));

		public final PaymentTenders paymentTenders = new PaymentTenders(this, "paymentTenders", "CI_PAY_TNDR");

		public final PaymentEventCharacteristics paymentEventCharacteristics = new PaymentEventCharacteristics(this, "paymentEventCharacteristics", "CI_PAY_EVT_CHAR");

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_EVENT");

		public final IdProperty<PaymentEvent> id = new IdProperty<PaymentEvent>(this, "CI_PAY_EVENT", "CI_PAY_EVENT_PK", "CI");

		public static class PaymentTenders extends ChildCollectionProperty {

			PaymentTenders(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PaymentTender.properties;
			}
		}

		public static class PaymentEventCharacteristics extends ChildCollectionProperty {

			PaymentEventCharacteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PaymentEventCharacteristic.properties;
			}
		}
	}
}
