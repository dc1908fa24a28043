package com.calvera.baselibrary.model.common;

import java.io.Serializable;

/**
 * The body of a request that carries no parameters of its own.
 */
public class BaseCommand implements Serializable {
}
