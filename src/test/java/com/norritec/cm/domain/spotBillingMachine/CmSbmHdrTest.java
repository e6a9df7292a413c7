/*
 * Builds a bill header with one meter child and two detail rows under it through the child lists.
 * It then reads them back by key, removes one detail and deletes the bill. Child keys are the
 * parent's key plus the values passed to add. Deleting the parent removes the whole tree.
 */
package com.norritec.cm.domain.spotBillingMachine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.SessionHolder;

/** Child lists of the project's own entities: rows found by the parent's key, added, removed, deleted with it. */
class CmSbmHdrTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:cmSbmHdrTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	@Test
	void meterRowsAreChildrenOfTheirBillAndGoWithIt() {
		CmSbmHdr_DTO billDto = new CmSbmHdr_DTO();
		billDto.setId(new CmSbmHdr_Id("B1"));
		CmSbmHdr bill = billDto.newEntity();
		// The lower-case badge bdg1 must match the BDG1 key built below, so the stored key is
		// expected upper-cased.
		CmSbmMtrHdr meter = bill.getCmSbmMtrHdrs().add(bill.getCmSbmMtrHdrs().newChildDTO(), "bdg1", BigInteger.ONE);
		meter.getCmSbmMtrDtls().add(meter.getCmSbmMtrDtls().newChildDTO(), BigInteger.valueOf(2));
		meter.getCmSbmMtrDtls().add(meter.getCmSbmMtrDtls().newChildDTO(), BigInteger.valueOf(3));

		CmSbmMtrHdr_Id meterId = new CmSbmMtrHdr_Id(new CmSbmHdr_Id("B1"), "BDG1", BigInteger.ONE);
		CmSbmHdr read = new CmSbmHdr_Id("B1").getEntity();
		assertEquals(meterId, read.getCmSbmMtrHdrs().iterator().next().getId());
		CmSbmMtrHdrCmSbmMtrDtls details = meterId.getEntity().getCmSbmMtrDtls();
		// Both details, sequence 2 and 3, are found under the meter.
		assertEquals(2, details.size());

		details.remove(new CmSbmMtrDtl_Id(meterId, BigInteger.valueOf(2)));
		// The list is read again through the id, so the count reflects the table and not the list
		// object.
		assertEquals(1, meterId.getEntity().getCmSbmMtrDtls().size());

		read.delete();
		assertNull(meterId.getEntity());
		// The delete reaches down two levels: the meter and its remaining detail are both gone.
		assertNull(new CmSbmMtrDtl_Id(meterId, BigInteger.valueOf(3)).getEntity());
	}
}
