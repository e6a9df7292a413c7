/*
 * Stand-in for the host framework: a credit and collection event (CI_COLL_EVT), keyed by
 * COLL_PROC_ID, EVT_SEQ; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CreditAndCollectionEvent extends CompositeKeyedBusinessEntity<CreditAndCollectionEvent> {

	public static final EntityProperties properties = new EntityProperties();

	public CreditAndCollectionEvent_Id getId();

	public CollectionProcess fetchIdCollectionProcess();

	public BigInteger fetchIdEventSequence();

	public CreditAndCollectionEvent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CreditAndCollectionEvent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CreditAndCollectionEvent> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CollectionProcess> collectionProcess = new ManyToOnePropertyValue<CollectionProcess>(this, "collectionProcess", "CI_COLL_EVT", CollectionProcess.class, "COLL_PROC_ID");

		public final IntegerProperty eventSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "eventSequence", "CI_COLL_EVT", "EVT_SEQ", true, 10, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_COLL_EVT");

		public final IdProperty<CreditAndCollectionEvent> id = new IdProperty<CreditAndCollectionEvent>(this, "CI_COLL_EVT", "CI_COLL_EVT_PK", "CI");
	}
}
