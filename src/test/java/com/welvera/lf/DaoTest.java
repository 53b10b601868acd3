package com.welvera.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvera.lf.dao.Availability1;
import com.welvera.lf.dao.Departmentdescrip;
import com.welvera.lf.dao.DoctorTimings1;
import com.welvera.lf.dao.Doctors1;
import com.welvera.lf.dao.Donars1;
import com.welvera.lf.dao.Gallery1;
import com.welvera.lf.dao.HealthTip1;
import com.welvera.lf.dao.MemberDetails1;
import com.welvera.lf.dao.MemberList1;
import com.welvera.lf.dao.News1;
import com.welvera.lf.dao.Patient1;
import com.welvera.lf.dao.SupportAPatient1;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class DaoTest {

	@Test
	public void eachHolderGivesBackWhatItWasGiven() throws Exception {
		Class<?>[] holders = { Availability1.class, Departmentdescrip.class,
				DoctorTimings1.class, Doctors1.class, Donars1.class, Gallery1.class,
				HealthTip1.class, MemberDetails1.class, MemberList1.class, News1.class,
				Patient1.class, SupportAPatient1.class };
		for (Class<?> holder : holders) {
			Constructor<?> constructor = holder.getConstructors()[0];
			Object[] given = new Object[constructor.getParameterCount()];
			for (int i = 0; i < given.length; i++) {
				given[i] = holder.getSimpleName() + " value " + i;
			}
			Object data = constructor.newInstance(given);

			// Each getter gives back its own one of the values given.
			Set<Object> got = new HashSet<Object>();
			int getters = 0;
			for (Method m : holder.getMethods()) {
				if (m.getName().startsWith("get") && m.getReturnType() == String.class) {
					got.add(m.invoke(data));
					getters++;
				}
			}
			assertEquals(holder.getName(), getters, got.size());
			assertTrue(holder.getName() + " " + got, Set.of(given).containsAll(got));

			for (Method m : holder.getMethods()) {
				if (m.getName().startsWith("set")) {
					String field = m.getName().substring(3);
					m.invoke(data, "new " + field);
					assertEquals("new " + field, holder.getMethod("get" + field).invoke(data));
				}
			}
		}
	}
}
