package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Handles the heavy duty for finding an object by traversing the object graph.
 */
public final class ObjectTracer {
	

private static int cursor = 1;
private static int cursorAlt = 0;

private static char[] scrambleTable = {};

private static long scrambleKey = -5428274336719141804L;
	
	/** A cache of traversal patterns by unique setting objects. */
	private Map<MethodQuery.QuerySettings, FieldListStack> fieldPlanCache = new HashMap<>();
	private boolean debugLogging = AdSettings2.getInstance().isDebugEnabled();
	
	/**
	 * Finds an object field within an original subject by using the traversal
	 * (tracing) mechanism.
	 * 
	 * @param object The original object to start tracing from.
	 * @param requirement The condition the result value must fulfill
	 * @param delegate The helper delegate used while tracing
	 * @param allowedPackages The list of packages to pose a restriction on
	 * objects the process checks
	 * @param maxLevel The level limit passed to the tracing settings
	 * @param maxDepth The unbounded-ordinal flag passed to the tracing settings
	 */
	public final <T> FieldAccessor<T> traceObject(
		Object object,
		FieldPredicate requirement,
		FieldsProvider delegate,
		List<String> allowedPackages,
		int maxLevel,
		boolean maxDepth
	) {
		return trace(object, new MethodQuery.Builder()
				.withMinOrdinalUnbounded(maxDepth)
				.build(requirement, delegate, allowedPackages, maxLevel));
	}
	
	/**
	 * Finds an object field within an original object by using the traversal
	 * (tracing) mechanism. Tries to find a plan from a previous trace with the
	 * same settings.
	 * 
	 * @param object The original object to start tracing from.
	 * @param config The tracing settings object (incl. requirements)
	 */
	public final <T> FieldAccessor<T> trace(Object object, MethodQuery config) {
		long begin = System.currentTimeMillis();
		Class<?> queriedClass = object.getClass();
		MethodQuery.QuerySettings settings = config.setTargetClass(queriedClass);
		
		FieldListStack plan = fieldPlanCache.get(settings);
		FieldAccessor<T> result;
		
		if (plan != null) {
			result = followPlan(object, plan);
			if (result != null && matches(config.getReceiver(), result)) {
				long end = System.currentTimeMillis();
				StringBuilder sb = new StringBuilder();
				sb.append(decodeString(0, '\000', 19).intern());
				sb.append(end - begin);
				sb.append(decodeString(19, '\uE6D1', 2).intern());
				logFound(result, object, sb.toString());
				return result;
			}
			// The cached plan no longer leads to a matching value.
			logMissing(object, decodeString(21, '\u4A30', 9).intern());
			fieldPlanCache.remove(settings);
		}
		
		AdapterContext<T> context = new AdapterContext<T>(config);
		result = visit(object, context, 0, null);
		if (result != null) {
			long end = System.currentTimeMillis();
			StringBuilder sb = new StringBuilder();
			sb.append(decodeString(30, '\uD1C9', 9).intern());
			sb.append(end - begin);
			sb.append(decodeString(39, '\u073A', 4).intern());
			sb.append(context.getObjects().size());
			sb.append(decodeString(43, '\000', 15).intern());
			logFound(result, object, sb.toString());
			fieldPlanCache.put(settings, context.getSettings());
			return result;
		} else {
			long end = System.currentTimeMillis();
			StringBuilder sb = new StringBuilder();
			sb.append(decodeString(58, '\000', 13).intern());
			sb.append(end - begin);
			sb.append(decodeString(39, '\u073A', 4).intern());
			sb.append(context.getObjects().size());
			sb.append(decodeString(43, '\000', 15).intern());
			logFound(null, object, sb.toString());
			return null;
		}
	}
	
	/**
	 * Returns whether the argument object is eligible to match the receiver
	 * query.
	 * 
	 * @param receiver The acceptable receiver object
	 * @param object The object to match
	 * 
	 * @return Whether the argument is accepted
	 */
	private static boolean matches(FieldPredicate receiver, FieldAccessor object) {
		
		int i11aa9 = cursor + 11;
		cursorAlt = i11aa9 % 128;
		try {
			return receiver.matches(object);
		} catch (Exception e) {
			return false;
		}


	}

	/**
	 * Follows an existent field plan to get the field value.
	 */
	private <T> FieldAccessor<T> followPlan(Object object, FieldListStack plan)
	{
		
		int i11aa9 = cursor + 121;
		cursorAlt = i11aa9 % 128;
		
		try {
			return walkPath(chainFields(object, plan.getLevels().get(0), null), plan, 1);
		} catch (Exception e) {
			LogUtils.LogError(decodeString(71, '\u555A', 19).intern(), decodeString(90, '\u78C9', 35).intern(), e);
			return null;
		}

	}
	
	/**
	 * Assists in getting a field value by following a pre-traversed path of
	 * fields on the same type of subject.
	 */
	private <T> FieldAccessor<T> walkPath(
		FieldAccessor<?> result, FieldListStack plan, int lvl)
	{

		if (lvl >= plan.getLevels().size()) {

			return (FieldAccessor<T>) result;
		}
		List<Field> fields = plan.getLevels().get(lvl);
		Object resultObj = result.getValue();
		List<?> found = expandContainer(resultObj, true, true);
		
		if (found == null) {
			
			LogUtils.LogError(decodeString(71, '\u555A', 19).intern(), new StringBuilder()
					.append(decodeString(125, '\u67D9', 37).intern()).append(resultObj.getClass()).toString());
			return null;
		}
		
		for (Object subresult : found) {
			
			try {
				FieldAccessor<?> next = chainFields(
					subresult, fields, wrapContainer(resultObj, subresult, result));
				if (next != null) {
					return walkPath(next, plan, lvl + 1);
				}
			} catch (Exception ignore) {
			}
		}
		return null;
	}

	/**
	 * Iterates over a set of fields, following each field from the object
	 * reached so far and linking every step to the previous accessor.
	 * 
	 * @param start The starting object
	 * @param fields The list of fields to follow; the final result value
	 * is the value of the last field
	 * 
	 * @param startParent The accessor the first step is linked to
	 * 
	 * @return The accessor of the last field, or {@code startParent} if
	 * {@code fields} is empty
	 * 
	 * @throws IllegalAccessException if a field cannot be read
	 */
	private static <T> FieldAccessor<T> chainFields(
		Object start,
		List<Field> fields,
		FieldAccessor<?> startParent) throws IllegalAccessException {

		Object curParent = start;
		FieldAccessor<?> parent = startParent;
		FieldAccessor<T> result;

		Iterator<Field> iiter = fields.iterator();
		do {
			if (!iiter.hasNext()) break;
			Field f = iiter.next();
			Object value;
			if (!WeakReference.class.isAssignableFrom(f.getType())) {

				value = f.get(curParent);
			} else {

				WeakReference<?> reference = (WeakReference<?>) f.get(curParent);
				value = reference.get();
			}
			result = new ReflectiveValue<T>(f, curParent, parent);
			curParent = value;
			parent = result;
		} while (true);
		
		return (FieldAccessor<T>) parent;
		
	}

	/**
	 * Examines the fields of an object (and of its superclasses, as
	 * configured) to find a value fulfilling the configured requirement.
	 * 
	 * @param object The object to check
	 * @param context The tracing context
	 * @param depth The current depth
	 * @param primary The accessor leading to {@code object}, or {@code null}
	 * 
	 * @return The first value matching the criteria or {@code null}
	 */
	private <T> FieldAccessor<T> visit(
		Object object,
		AdapterContext<T> context,
		int depth,
		FieldAccessor<?> primary)
	{

		if (depth == context.getConfig().getExpectedCount()) {
			return null;
		}
		if (object == null) {
			return null;
		}
		if (context.getObjects().contains(object)) {
			return null;
		}
		if ((depth > 0) && (object instanceof Activity)) {

			return null;
		}
		context.getObjects().add(object);
		
		try {
			Field[] fields;
			if (context.getConfig().getDelegate() != null) {
				fields = context.getConfig().getDelegate().getFields(object);
			} else {

				Class<?> type = object.getClass();
				int levels = context.getConfig().countValueFor(depth);
				
				fields = type.getDeclaredFields();
				int level = 0;
				Class<?> current = type.getSuperclass();
				for (; current != null && level != levels;
						fields = ReflectUtils.concatFields(fields, current.getDeclaredFields()),
							current = current.getSuperclass(),
							level++);
			}
			
			FieldListStack plan = context.getSettings();

			for (Field field : fields) {
				field.setAccessible(true);
				plan.addField(field);
				ReflectiveValue<T> reflectiveField =
					new ReflectiveValue<T>(field, object, primary);
				FieldAccessor<T> result = visitLink(reflectiveField, context, depth);
				if (result != null && !context.isEnabled()) {
					return result;
				}

				plan.removeField(field);
			}
		} catch (Throwable t) {
			LogUtils.LogError(decodeString(71, '\u555A', 19).intern(), decodeString(162, '\000', 25).intern(), t);
		}
		
		return null;
	}
	
	/**
	 * Looks for a value of interest from the localized field context with some
	 * constraints.
	 * 
	 * <p>These constraints are:</p>
	 * 
	 * <ul>
	 * <li>A value matching the requirement is returned right away;</li>
	 * <li>If the configuration allows it at the current depth, the object
	 * stored in a {@link WeakReference} is examined;</li>
	 * <li>Otherwise objects of the allowed packages are traversed, and
	 * collections and maps (by their values and keys) are expanded so that
	 * their entries are checked.</li>
	 * </ul>
	 */
	private FieldAccessor visitLink(
		FieldAccessor value, AdapterContext context, int depth) {

		FieldAccessor result = null;
		Object obj = value.getValue();

		if (context.getObjects().contains(obj)) {
			return null;
		}

		if (context.getItems().contains(obj)) {
			return null;
		}
		
		MethodQuery config = context.getConfig();
		if (config.hasMinArgs(depth) && matches(config.getReceiver(), value)) {
			// Found a match; remember it when collecting.
			if (context.isEnabled()) {
				context.add(obj);
			}

			return value;
		}
		if (obj instanceof WeakReference<?>) {
			WeakReference<?> wr = (WeakReference<?>) obj;
			if (wr.get() != null && config.reachesMinOrdinal(depth)) {
				// Follow the referenced object if the configuration allows it at this depth
				Object weakObj = wr.get();
				List<String> allowed = config.getNames();
				if (weakObj != null && ReflectUtils.isInAllowedPackage(weakObj.getClass(), allowed))
				{
					result = visit(wr.get(), context, depth + 1, value);
					return result;
				}
			}
		}
		// These are the packages we traverse.
		List<String> allowed = config.getNames();
		if (obj != null && ReflectUtils.isInAllowedPackage(obj.getClass(), allowed)) {
			result = visit(obj, context, depth + 1, value);
		} else {
			if (config.isEnabled()) {

				if (obj != null) {

					context.getObjects().add(obj);
				}

			}
			MethodQuery requiredType = context.getConfig();
			List<?> children = expandContainer(
				obj,
				requiredType.reachesMinLevel(depth),
				requiredType.reachesMinDepth(depth));
			
			FieldListStack plan = context.getSettings();

			if (children != null) {

				for (Object child : children) {
					FieldAccessor childValue = wrapContainer(obj, child, value);
					plan.push();
					result = visitLink(childValue, context, depth);
					if (result != null && !context.isEnabled()) {

						return result;
					}
					plan.pop();
				}
				return result;
			}
		}
		
		return result;
	}
	
	/**
	 * Collects the string values reachable from an object.
	 * 
	 * @param object The object to start from
	 * @param allowedPackages The packages whose objects are traversed
	 * @param maxPath The level limit passed to the tracing settings
	 * 
	 * @return The strings found
	 */
	public final List<String> findStrings(
		Object object,
		List<String> allowedPackages,
		int maxPath)
	{
		FieldPredicate predicate = new FieldPredicate() {
			@Override
			public final boolean matches(FieldAccessor accessor) {
				return accessor.getValue() instanceof String;
			}
		};
		MethodQuery config = new MethodQuery.Builder()
		.withMinLevelUnbounded(true)
		.withMinDepthUnbounded(true)
		.withCountValue(-1)
		.build(predicate, allowedPackages, maxPath);
		
		AdapterContext<String> context = new AdapterContext<String>(config);
		context.enable();
		visit(object, context, 0, null);

		List<String> found = new ArrayList<String>(context.getItems());
		int i11aa9 = cursorAlt + 109;
		cursor = i11aa9 % 128;
		
		return found;
	}
	
	/**
	 * <p>Expands {@code object} with possible sub-entries as follows:</p>
	 * 
	 * <ul>
	 * <li>{@code object} is a collection and {@code allowCopy == true}; then
	 * returns a copy of its elements;</li>
	 * <li>{@code object} is a map AND {@code allowMap == true}: values and
	 * keys are returned combined.</li>
	 * </ul>
	 * 
	 * @param object The object to expand
	 * @param allowCopy Whether collection objects can be duplicated (expanded)
	 * @param allowMap Whether maps can be expanded by key;value combination.
	 * 
	 * @return List of the expanded items.
	 */
	private static List<?> expandContainer(
		Object object, boolean allowCopy, boolean allowMap)
	{
		List<Object> result = null;
		if (object instanceof Collection) {	

			if (allowCopy) {

				result = new ArrayList<Object>((Collection<?>) object);
				return result;
			}
		}
		if (object instanceof Map && allowMap) {
			Map<?,?> m = (Map) object;
			result = new ArrayList<Object>(m.values());
			result.addAll(m.keySet());
		}
		return result;
	}
	
	/**
	 * Creates the first link of a field chain.
	 * 
	 * @param field The field to create a value accessor from
	 * @param parentObject The object holding the field
	 * 
	 * @return The created {@code FieldAccessor} without a parent accessor.
	 */
	public static <T> FieldAccessor<T> createLink(Field field, Object parentObject) {

		ReflectiveValue<T> result = new ReflectiveValue<T>(field, parentObject, null);

		int i11aa9 = cursor + 69;
		cursorAlt = i11aa9 % 128;
		return result;
	}
	
	/**
	 * Creates a value entry for {@code subresult} as a child of the container
	 * {@code resultObj} (an item of a {@link Collection}, or a key or value
	 * of a {@link Map}).
	 *
	 * @param resultObj The containing object
	 * @param subresult The entry within the container
	 * @param parent The accessor leading to the container
	 *
	 * @return The created accessor, or {@code null} if {@code resultObj} is
	 * neither a collection nor a map
	 */
	@SuppressWarnings("unchecked")
	private static <T> FieldAccessor<T> wrapContainer(
		Object resultObj, Object subresult, FieldAccessor<?> parent)
	{

		if (resultObj instanceof Collection) {
			return new ReflectiveValue<T>(
				(Collection) resultObj, subresult, parent);
		} else if (resultObj instanceof Map) {
			ReflectiveValue<T> reflectiveValue = new ReflectiveValue<T>(
				(Map) resultObj, subresult, parent);
			int i11aa9 = cursor + 15;
			cursorAlt = i11aa9 % 128;
			return reflectiveValue;
		}
		return null;
	}
	
	/**
	 * Logs a lookup result (if debugging is activated)
	 */
	private void logFound(FieldAccessor field, Object object, String msg) {

		int i11aa9 = cursorAlt + 113;
		cursor = i11aa9 % 128;
		if (debugLogging) {
			if (field != null) {

				LogUtils.LogDebug(decodeString(71, '\u555A', 19).intern(), new StringBuilder()
						.append(object).append(decodeString(187, '\000', 2).intern()).append(msg)
						.append(decodeString(189, '\000', 8).intern()).append(field.getValue()).toString());
			} else {

				LogUtils.LogDebug(decodeString(71, '\u555A', 19).intern(), new StringBuilder()
						.append(object).append(decodeString(187, '\000', 2).intern()).append(msg).toString());
			}
		}

	}
	
	/**
	 * Logs a lookup failure if debugging is activated.
	 */
	private void logMissing(Object object, String message) {

		if (debugLogging) {

			LogUtils.LogError(decodeString(71, '\u555A', 19).intern(), new StringBuilder()
					.append(object).append(decodeString(187, '\000', 2).intern()).append(message).toString());
		}
	}


public ObjectTracer() {
	super();
}



	private static String decodeString(int startIndex, char baseKey, int len) {
		char[] chars = new char[len];
				for (int i = 0; i < len; i++) {
					chars[i] = (char) (scrambleTable[startIndex + i] ^ scrambleKey * i ^ baseKey);


					int i11aa9 = cursorAlt + 69;
					cursor = i11aa9 % 128;
				}
				return new String(chars);
	}
}
