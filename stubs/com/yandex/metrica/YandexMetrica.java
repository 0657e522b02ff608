// Stand-in for the Yandex AppMetrica SDK: only the members this library calls; reports no attribution of its own.
package com.yandex.metrica;

public class YandexMetrica {
}
