/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package com.valtalia.enews.activities.narticleview;

public abstract class ArticleViewBaseA
{

}
