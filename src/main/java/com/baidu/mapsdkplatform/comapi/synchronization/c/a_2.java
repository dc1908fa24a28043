package com.baidu.mapsdkplatform.comapi.synchronization.c;

import common.util.text.builder.PaginationHelper;

public final class a_2 {

	public static boolean a = true;
	
	// File name and line of the caller's caller.
	public static String a() {
		StackTraceElement[] elements = (new Throwable()).getStackTrace();
		// Index 0 is this method and 1 its caller, so 2 is the caller's caller; with fewer frames
		// above it, this throws ArrayIndexOutOfBoundsException.
		StackTraceElement element = elements[2];
		return element.getFileName() + ": Line " + element.getLineNumber();
	}

	// Method name of the caller's caller.
	public static String b() {
		StackTraceElement[] elements = (new Throwable()).getStackTrace();
		// Same frame as in a(); reached through c(), both report c's own caller.
		StackTraceElement element = elements[2];
		return element.getMethodName();
	}

	// No output is written.
	public static void a(String tag, String info) {
	}
	
	public static void b(String tag, String info) {
	}

	// Builds the trace text but does not write it anywhere.
	public static void c(String tag, String info) {
		PaginationHelper.newBuilder(tag, "-").append(b()).append("-").append(a()).toString();
	}

	public static void a(String tag, String info, Throwable throwable) {
	}

	public static void a(boolean b) {
		a = b;
	}
}
